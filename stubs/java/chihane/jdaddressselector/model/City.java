/*
 * Stand-in for JD address selector's City (not served): one city of an address, by id and name.
 */
package chihane.jdaddressselector.model;

public class City {

    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
