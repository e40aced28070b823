/* Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: only what the adapters call. */
package cn.uc.gamesdk.info;

public class OrderInfo {
    private final String orderId;

    public OrderInfo(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
