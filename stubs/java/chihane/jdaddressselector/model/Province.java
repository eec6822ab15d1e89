/*
 * Stand-in for JD address selector's Province (not served): one province of an address, by id and name.
 */
package chihane.jdaddressselector.model;

public class Province {

    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
