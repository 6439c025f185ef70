/*
 * Sends one SOAP 1.1 request to the web service with the two query strings as the ys and qs
 * parameters, and returns the first property of the response body as text. Any exception during
 * the call gives "0", so callers cannot tell a failure from a real "0" reply.
 */
package com.galrevex.aksdk;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class NetWork {
    private final String SOAP_ACTION = "http://sdk-service.example/ws";
    private final String METHOD_NAME = "ws";
    private final String NAMESPACE = "http://sdk-service.example/";
    /**
     * The aksdk.url system property overrides the endpoint; without it the default address is
     * used.
     */
    private final String URL = System.getProperty("aksdk.url", "http://203.0.113.10/");
    protected String calls(String ys,String qs){
        String result;
        try{
            //参数
            SoapObject requests = new SoapObject(NAMESPACE, METHOD_NAME);
            requests.addProperty("ys", ys);
            requests.addProperty("qs", qs);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requests);
            HttpTransportSE ht = new HttpTransportSE(URL);
            ht.call(SOAP_ACTION, envelope);
            SoapObject response = (SoapObject)envelope.bodyIn;
            result = response.getProperty(0).toString();
        }
        catch(Exception e){
            System.out.println(e.getMessage());
            result="0";
        }
        return  result;
    }
}
