package com.fenlelia.ikindergarten.utils;

/**
 * Callback that receives one string value passed back from a JavaScript call.
 */
public interface WebViewJavaScriptFunction {

     /**
      * java 与js交互
      * @param result js返回的值
      */
     void onJsFunctionCalled(String result );

}
