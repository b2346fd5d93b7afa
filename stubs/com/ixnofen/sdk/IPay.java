// Stand-in for the JZSDK host SDK's pay plugin type: the pay calls that the host makes on a channel.
package com.ixnofen.sdk;

public interface IPay {
    void pay(PayParams data);

    boolean isSupportMethod(String methodName);

    String getOrderExtension();
}
