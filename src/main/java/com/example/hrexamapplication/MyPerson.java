package com.example.hrexamapplication;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * KSOAP2 serialises this object by index: getPropertyCount, getPropertyInfo and getProperty must
 * agree on 0 = Name, 1 = Amid.
 */
public class MyPerson implements KvmSerializable {
    public String Name;
    public String Amid;

    public MyPerson() {
    }

    public MyPerson(String pName, String amid1) {
        Name = pName;
        Amid = amid1;
    }

    // Returns 2 since the SOAP object has 2 properties (Name and Amid)
    @Override
    public int getPropertyCount() {
        return 2;
    }

    // This method returns property information for each property
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Amid";
                break;
            default:
                break;
        }
    }

    // This method returns data based on property id (Name and Amid)
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return Name;
            case 1:
                return Amid;
        }
        // Indexes outside 0..1 yield null rather than throwing.
        return null;
    }

    // This method is to set data based on property id.
    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                // value must be non-null here; toString on null throws NullPointerException.
                Name = value.toString();
                break;
            case 1:
                Amid = value.toString();
                break;

            default:
                break;
        }
    }

}
