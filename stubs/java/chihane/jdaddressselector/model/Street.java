/*
 * Stand-in for JD address selector's Street (not served): one street of an address, by id and name.
 */
package chihane.jdaddressselector.model;

public class Street {

    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
