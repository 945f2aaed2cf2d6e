/*
 * Stand-in for ksoap2, which the registries don't serve: only the members that Loginclass and
 * MyPerson call.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    public SoapEnvelope(int version) {
        // Only the version is kept; ksoap2 also sets its namespaces by it.
        this.version = version;
    }
}
