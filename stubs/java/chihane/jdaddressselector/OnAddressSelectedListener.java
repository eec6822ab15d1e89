/*
 * Stand-in for JD address selector's OnAddressSelectedListener (not served): the chosen address (levels
 * not reached are null), the lists shown at each level, or the selector closed without a choice.
 */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.List;

public interface OnAddressSelectedListener {

    void onAddressSelected(Province province, City city, County county, Street street);

    void onAddressListSelected(List<Province> provinces, List<City> cities, List<County> counties, List<Street> streets);

    void onCancle();
}
