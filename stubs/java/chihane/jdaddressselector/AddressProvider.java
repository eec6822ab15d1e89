/*
 * Stand-in for JD address selector's AddressProvider (not served): where the selector gets each level of
 * addresses; the provider answers through the receiver, at any time later.
 */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.List;

public interface AddressProvider {

    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(String provinceId, AddressReceiver<City> addressReceiver, boolean lastLevel);

    void provideCountiesWith(String cityId, AddressReceiver<County> addressReceiver, boolean lastLevel);

    void provideStreetsWith(String countyId, AddressReceiver<Street> addressReceiver, boolean lastLevel);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
