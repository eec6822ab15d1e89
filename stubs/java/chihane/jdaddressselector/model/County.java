/*
 * Stand-in for JD address selector's County (not served): one county of an address, by id and name.
 */
package chihane.jdaddressselector.model;

public class County {

    public String id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
