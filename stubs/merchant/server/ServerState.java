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
    /** Shop online status (the app's "rank"): open and taking orders, paused for a while, or closed. */
    public static final int ONLINE_OPEN = 1;
    public static final int ONLINE_SUSPENDED = 2;
    public static final int ONLINE_CLOSED = 3;

    public final Map<String, Merchant> merchants = new LinkedHashMap<>();
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    /** Session token -> merchant, filled by /auth/login. */
    public final Map<String, Merchant> sessions = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** The settings area's state (IM switch, voice prompts, legal versions, guides). */
    public final SettingArea.State settings = new SettingArea.State();
    /** Dishes a shop has marked sold out while cancelling an order: shop id -> item id -> name. */
    public final Map<String, Map<String, String>> soldOut = new LinkedHashMap<>();
    /** The sidebar's functions: name -> route; while down, /common/sidebar/get fails. */
    public final Map<String, String> sidebar = new LinkedHashMap<>();
    public boolean sidebarDown;
    /** How often the app polls for orders, in seconds. */
    public long pollingSeconds = 30;
    /** Each shop's report tasks (TaskArea), under shop id "/" task type. */
    public final Map<String, Task> tasks = new LinkedHashMap<>();
    /** Store settings and staff (store management). */
    public final OperationState operation = new OperationState();
    private int nextOrderId = 1;

    /** Joined merchants, connected apps, push switches (PushArea, PushServer). */
    public final PushState push = new PushState(this);
    /** Tickets handed out for printing and their acks (PrintArea). */
    public final TicketState tickets = new TicketState();
    /** Images uploaded by the app (MediaArea), served under /media/. */
    public final java.util.Map<String, Multipart.Part> media = new LinkedHashMap<>();
    /** Where pushes to a shop's devices go (key 100: a new order, ...): the apps on the long connection. */
    public PushChannel pushes = (shopId, key, payload) -> push.deliver(shopId, key, payload);
    /** How far the server's clock (each answer's "time") runs ahead of this machine's, in seconds. */
    public long clockSkewSeconds;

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

        sidebar.put("Order history", "/orderHistory");
        sidebar.put("Store management", "/storeManage");
        sidebar.put("Staff", "/staffManage");
        sidebar.put("Accounts", "/accountManage");
        sidebar.put("Settings", "/systemSetting");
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
        for (Order other : orders.values()) {
            if (other.shopId.equals(shop.id)) {
                order.index = Math.max(order.index, other.index);
            }
        }
        order.index++;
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
        /** While suspended: when, in epoch seconds, the shop takes orders again. */
        public long suspendedUntil;
        /** Whether the platform serves the shop's city; a shop can't open in a city it doesn't. */
        public boolean cityOpen = true;
        /** What the shop must fix before it may open (the open pre-check's items); empty: it may. */
        public final List<String> openCheckFailures = new ArrayList<>();
        /** Forbidden by the platform: every call on the shop is refused with 12000. */
        public boolean forbidden;

        /** The online status now: a pause ends on its own. */
        public int status() {
            if (onlineStatus == ONLINE_SUSPENDED && System.currentTimeMillis() / 1000 >= suspendedUntil) {
                onlineStatus = ONLINE_OPEN;
            }
            return onlineStatus;
        }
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
        /** Where the order stands (OrderArea.NEW ... REFUNDED) and what happened to it. */
        public int status = OrderArea.NEW;
        /** The shop's running number for the order, shown as #n. */
        public int index;
        /** 1: the platform's rider delivers it, 2: the customer picks it up. */
        public int deliveryType = 1;
        /** Paid in cash to the rider, to be confirmed by the shop. */
        public boolean cash;
        public boolean cashConfirmed;
        public long acceptTime;
        public long readyTime;
        public long finishTime;
        public int delayMinutes;
        public String cancelReason;
        public String refundReason;
        /** Cancelled by the customer or the platform and not yet acknowledged by the shop. */
        public boolean unacknowledged;
        /** A customer's request (cancel before completion, refund after) waiting for the shop. */
        public Apply apply;
        public int printCount;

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

    /** A customer's request on an order: cancel (before completion) or refund (after). */
    public static final class Apply {
        public String id;
        public boolean refund;
        public String reason;
        public String refusal;
    }

    /** A shop's report task: the range it covers (epoch seconds), where it goes, and the reports sent. */
    public static final class Task {
        public long id;
        public String shopId;
        public String timezone;
        public long startTime;
        public long endTime;
        public String email;
        public boolean autoSend;
        public final List<Report> sent = new ArrayList<>();
    }

    /** One report sent: to whom, the range, and the orders in it. */
    public static final class Report {
        public String email;
        public long startTime;
        public long endTime;
        public final List<String> orderIds = new ArrayList<>();
    }
}
