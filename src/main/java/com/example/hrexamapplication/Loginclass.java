/*
 * Runs one SOAP call off the main thread and turns the reply into an array of MyPerson rows, each
 * holding one string. Callers set the namespace, method, action, address and a comma-separated
 * parameter string, then call execute. doInBackground builds and sends the request, and
 * onPostExecute hands the rows to delegate unless a subclass overrides it.
 */
package com.example.hrexamapplication;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Loginclass extends AsyncTask<MyPerson[], Void, MyPerson[]> {
    public ProgressDialog Dialog;
    public String SOAP_ACTION;
    public String METHOD_NAME;
    public String NAMESPACE;
    public String URL;
    public String parameter1;
    public String parameter2;
    public String[] str;
    public int parameterCount;
    public AsyncResponse delegate = null;

    public void setNamespace(String NAMESPACE) {
        this.NAMESPACE = NAMESPACE;
    }

    public void setmethodname(String MethodName) {
        this.METHOD_NAME = MethodName;
    }

    /**
     * Each comma-separated piece becomes one request property named data1, data2 and so on. For
     * example, "a,b" yields data1=a and data2=b, and split drops any trailing empty pieces.
     */
    public void setParameter1(String parameters) {

        str = parameters.split(",");
    }

    public void setSOAP_ACTION(String soap_action_Name) {
        this.SOAP_ACTION = soap_action_Name;

    }

    // The system property service.url, when set, stands in for every screen's own address.
    public void setURL(String url) {
        URL = System.getProperty("service.url", url);
    }

    public void setDialog(ProgressDialog dialog) {
        Dialog = dialog;
    }

    public void setparametercount(int Countparameter) {
        parameterCount = Countparameter;

    }

    String[] resultData;

    protected void onPreExecute() {


    }

    @Override
    protected MyPerson[] doInBackground(MyPerson[]... params) {
        try {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            for (int i = 0; i < str.length; i++) {
                PropertyInfo param = new PropertyInfo();
                param.setName("data" + (i + 1));
                param.setValue(str[i]);
                param.setType(String.class);
                request.addProperty(param);


            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.addMapping(NAMESPACE, "Person", new MyPerson()
                    .getClass());
            // dotNet makes ksoap2 serialize the envelope the way .NET web services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();

            // There is one row per response property; each property is itself an object, and the
            // string of its first property becomes Name.
            MyPerson[] Result = new MyPerson[response.getPropertyCount()];

            for (int i = 0; i < Result.length; i++) {
                SoapObject pii = (SoapObject) response.getProperty(i);
                MyPerson item = new MyPerson();
                item.Name = pii.getProperty(0).toString();
                Result[i] = item;

            }
            return Result;

        } catch (Exception e) {
            // Any failure, including a call made before setParameter1, ends here, and the callers
            // shown treat Name "0" as a failed call.
            e.printStackTrace();
            // On failure both entries carry the name "0"
            MyPerson[] Result = new MyPerson[2];

            MyPerson p = new MyPerson();
            p.Name = "0";
            Result[0] = p;
            Result[1] = p;
            return Result;
        }
    }

    @Override
    protected void onPostExecute(MyPerson[] Result) {
        try {
            // With no delegate assigned this call throws a NullPointerException, which is caught
            // and printed.
            delegate.processFinish(Result);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
