// Stand-in for the payment provider that cloud-storage plans and 4G data are bought through: it
// keeps each order it is given and answers unpaid; only a test may mark a device's orders paid.
package stub.pay;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PaymentProvider {
    private static final PaymentProvider instance = new PaymentProvider();
    /** Orders in the order given, as "uid/product". */
    public final List<String> orders = new CopyOnWriteArrayList<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();

    public static PaymentProvider get() {
        return instance;
    }

    /** Takes an order for the device's product and tells whether it was paid. */
    public boolean pay(String uid, String product) {
        orders.add(uid + "/" + product);
        return paid.contains(uid);
    }

    /** For tests only: the device's orders count as paid from now on. */
    public void setPaid(String uid) {
        paid.add(uid);
    }
}
