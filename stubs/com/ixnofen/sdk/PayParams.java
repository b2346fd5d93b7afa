// Stand-in for the JZSDK host SDK's pay request: what the game asks to be paid for.
package com.ixnofen.sdk;

public class PayParams {
    private final String orderID;
    private final String productName;
    private final double price;
    private final String extension;

    public PayParams(String orderID, String productName, double price, String extension) {
        this.orderID = orderID;
        this.productName = productName;
        this.price = price;
        this.extension = extension;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public String getExtension() {
        return extension;
    }
}
