// Stand-in for the JZSDK host SDK's answer to an order request on the JZ server.
package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.order.JZOrder;

public interface CreateOrderIdNotifier {
    void onSuccess(JZOrder jzOrder);

    void onFailed(int code, Throwable t);
}
