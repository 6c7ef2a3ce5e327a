package merchant.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows, shared by all areas and changed by their endpoints. The server
 * holds its lock while an endpoint runs. Seeded with a merchant that has one shop and one that
 * has two, the second of them closed.
 */
public final class ServerState {
    /** Shop online status (the app's "rank"): open and taking orders, or closed. */
    public static final int ONLINE_OPEN = 1;
    public static final int ONLINE_CLOSED = 2;

    public final Map<String, Merchant> merchants = new LinkedHashMap<>();
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    /** Session token -> merchant, filled by /auth/login. */
    public final Map<String, Merchant> sessions = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrderId = 1;

    /** Joined merchants, connected apps, push switches (PushArea, PushServer). */
    public final PushState push = new PushState(this);
    /** Tickets handed out for printing and their acks (PrintArea). */
    public final TicketState tickets = new TicketState();
    /** Where pushes to a shop's devices go (key 100: a new order, ...): the apps on the long connection. */
    public PushChannel pushes = (shopId, key, payload) -> push.deliver(shopId, key, payload);

    public interface PushChannel {
        void push(String shopId, int key, JsonObject payload);
    }

    public ServerState() {
        Merchant one = merchant("100001", "5512340001", "one.shop@merchant.test");
        Contractor tacos = contractor(one, "200001", "Tacos Uno");
        shop(tacos, "300001", "Tacos Uno Centro", ONLINE_OPEN, "Av. Juarez 10, Centro");

        Merchant two = merchant("100002", "5512340002", "two.shops@merchant.test");
        Contractor pollos = contractor(two, "200002", "Pollos Dos");
        shop(pollos, "300002", "Pollos Dos Norte", ONLINE_OPEN, "Calle Norte 20, Polanco");
        shop(pollos, "300003", "Pollos Dos Sur", ONLINE_CLOSED, "Calle Sur 30, Coyoacan");
    }

    public Merchant merchantByAccount(String phone, String uid) {
        for (Merchant merchant : merchants.values()) {
            if ((phone != null && phone.equals(merchant.phone)) || (uid != null && uid.equals(merchant.uid))) {
                return merchant;
            }
        }
        return null;
    }

    public Order newOrder(Shop shop) {
        Order order = new Order();
        order.id = String.valueOf(900000 + nextOrderId++);
        order.shopId = shop.id;
        order.createTime = System.currentTimeMillis() / 1000;
        orders.put(order.id, order);
        return order;
    }

    private Merchant merchant(String uid, String phone, String email) {
        Merchant merchant = new Merchant();
        merchant.uid = uid;
        merchant.phone = phone;
        merchant.email = email;
        merchants.put(uid, merchant);
        return merchant;
    }

    private Contractor contractor(Merchant merchant, String id, String name) {
        Contractor contractor = new Contractor();
        contractor.id = id;
        contractor.name = name;
        merchant.contractors.add(contractor);
        return contractor;
    }

    private void shop(Contractor contractor, String id, String name, int onlineStatus, String address) {
        Shop shop = new Shop();
        shop.id = id;
        shop.name = name;
        shop.contractorId = contractor.id;
        shop.onlineStatus = onlineStatus;
        shop.address = address;
        contractor.shops.add(shop);
        shops.put(id, shop);
    }

    public static final class Merchant {
        public String uid;
        public String phone;
        public String email;
        public final List<Contractor> contractors = new ArrayList<>();

        boolean owns(Shop shop) {
            for (Contractor contractor : contractors) {
                if (contractor.shops.contains(shop)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class Contractor {
        public String id;
        public String name;
        public final List<Shop> shops = new ArrayList<>();
    }

    public static final class Shop {
        public String id;
        public String name;
        public String contractorId;
        public int onlineStatus;
        public String address;
        public long cityId = 52090100L;
        public String countryCode = "MX";
        public String currency = "MXN";
        public String timezone = "America/Mexico_City";
        public int utcOffsetSeconds = -6 * 3600;
        public double lat = 19.4326;
        public double lng = -99.1332;
        public int avgProduceTime = 15;
        public String bizTime = "09:00-22:00";
        public String managerName = "Ana Lopez";
        public String managerPhone = "5598765432";
    }

    public static final class Order {
        public String id;
        public String shopId;
        public long createTime;
        public String customerName;
        public String customerPhone;
        public String address;
        public String remark;
        public final List<Item> items = new ArrayList<>();

        public long totalCents() {
            long total = 0;
            for (Item item : items) {
                total += item.priceCents * item.quantity;
            }
            return total;
        }
    }

    public static final class Item {
        public String name;
        public int quantity;
        public long priceCents;
    }
}
