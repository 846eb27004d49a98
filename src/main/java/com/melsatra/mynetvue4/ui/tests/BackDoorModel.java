/*
 * Plain holder of five server URL strings, each also kept under an origin prefix, plus two flags;
 * it has no behavior.
 */
package com.melsatra.mynetvue4.ui.tests;

class BackDoorModel {
    String  originTestLocalUrl;
    String  originTestCentralUrl;
    String  originTestApi2Url;
    String  originTestCApi2Url;
    String  originTestCApiV3Url;

    String  testLocalUrl;
    String  testCentralUrl;
    String  testApi2Url;
    String  testCApi2Url;
    String  testCApiV3Url;

    boolean enableTestServer;
    boolean testServerChanged = false;
}
