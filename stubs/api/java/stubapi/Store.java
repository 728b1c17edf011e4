// Stand-in for the app's API server: its state, kept in memory and loaded from the seed data file.
package stubapi;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the server knows; the seed file's JSON keys are these fields' names. */
public class Store {

    /** The app's newest release: open/get_version. */
    public static class Version {
        public String version;
        public String download;
    }

    public Version version;
    /** Image addresses of the guide pages: open/get_root_page. */
    public List<String> guide_pages = new ArrayList<>();
    /** The language last set with user/set_lang. */
    public String lang = "zh-cn";

    /** A dictionary entry of open/basicdata and open/get_country: codes run 1..N in list order. */
    public static class Item {
        public int code;
        public String name;
    }

    /** open/basicdata's lists: industry_type, currency, area, invest_type and objective. */
    public Map<String, List<Item>> basicdata = new HashMap<>();
    /** open/get_country's groups of countries. */
    public List<Map<String, List<Item>>> countries = new ArrayList<>();

    /** The address the server answers at, ending in "/index.php/api/"; set when it starts. */
    public transient String base = "";
    /** The last id given out; new records take the next one. */
    public int last_id = 1000;

    // ---- accounts: users and their sessions ----

    /** An account: 0 investor, 1 host, 2 road-show party. */
    public static class User {
        public int id;
        public int type;
        public String email;
        public String mobile;
        /** SHA-256 of the password, in hex. */
        public String password;
        /** The session token of the last login; null when logged out. */
        public String token;
        public String username;
        public String company;
        public String post;
        public String headimg = "";
        public String fa = "";
        /** 0 none, 1 pending, 2 certified, 3 failed. */
        public int iscertified;
        /** basicdata industry codes, "3,7", or null. */
        public String industry_type;
        /** False until a registration's second step is done. */
        public boolean active = true;
        /** The one-time key of a registration's second step (user/register_info); null once done. */
        public String verify;
        /** The company certification's photo, a file name under files/. */
        public String logo = "";
    }

    public List<User> users = new ArrayList<>();

    // ---- accounts: SMS codes ----

    /** A code sent by SMS to a mobile number for a purpose: type 1 register, 2 quick login. */
    public static class SmsCode {
        public String mobile;
        public int type;
        public String code;
        /** When it stops being valid, in milliseconds since the epoch. */
        public long expires;
    }

    /** The codes sent and not yet used, one per number and type. */
    public List<SmsCode> sms_codes = new ArrayList<>();

    public User userByAccount(String account) {
        for (User user : users) {
            if (account != null && (account.equals(user.email) || account.equals(user.mobile))) {
                return user;
            }
        }
        return null;
    }

    public SmsCode smsCode(String mobile, int type) {
        for (SmsCode code : sms_codes) {
            if (code.mobile.equals(mobile) && code.type == type) {
                return code;
            }
        }
        return null;
    }

    // ---- roadshows: a party's project and, once scheduled, its broadcast ----

    /** A project submitted by a road-show party (ownerid); boadcastid is 0 until it is scheduled. */
    public static class Roadshow {
        public int id;
        public int ownerid;
        /** The host assigned to its broadcast, 0 until one is. */
        public int masterid;
        public int boadcastid;
        public String name;
        /** A file name under files/, or an address. */
        public String cover = "";
        public int role;
        /** The planned date, in unix seconds. */
        public long time;
        public int industry_type = 1;
        public int currency = 1;
        public int area = 1;
        public String code = "";
        public String income = "";
        public String profit = "";
        public String describe = "";
        public String highlight = "";
        /** The business plan PDF, a file name under files/. */
        public String paper = "";
        /** Review: 0 reviewing, 1 approved, 2 turned down. */
        public int preview_status;
        public String examine_time = "";
        public String examine_info = "";
        /** The roadshow agreement: 0 not signed, 1 agreed, 2 refused. */
        public int protocal_status;
        /** The deposit: 0 unpaid, 1 paid and to be confirmed, 2 confirmed, 3 refused. */
        public int pay_status;
        /** The broadcast: 0 upcoming, 1 live, 2 ended. */
        public int boadcast_status;
        public String starttime = "";
        public String boadcast_time = "";
        public String talk_time = "";
        public int count_view;
        public int count_total;
        public String company_name = "";
        public int company_verify;
        /** The recordings of an ended broadcast: file names under files/ or addresses, "" for none. */
        public String boadcast_replay = "";
        public String talk_replay = "";
        /** The deposit's payer company and date (y-m-d) and the receipt photo, a file name under files/. */
        public String pay_company = "";
        public String pay_time = "";
        public String receipt = "";
        // live room
        /** The room's stage: 0 waiting for the party, 1 live, 2 roadshow over, 3 private talk, 4 closed. */
        public int room_status;
        /** The users in the room now, and those who have ever entered it. */
        public List<Integer> present = new ArrayList<>();
        public List<Integer> entered = new ArrayList<>();
        /** The investors who booked a private talk, in the order they are invited. */
        public List<Integer> talk_queue = new ArrayList<>();
        /** The investor invited to the private talk now, 0 when none. */
        public int talking;
        /** The whiteboard page (of paper) the party shows. */
        public int docpos;
        /** The stream and RTC room names, given when the host first enters. */
        public String stream = "";
        public String room = "";
    }

    public List<Roadshow> roadshows = new ArrayList<>();

    // ---- the road-show party: the agreement page and the account the deposit is paid into ----

    /** The bank account and amount of anchor/get_pay_info. */
    public static class PayInfo {
        public String company_account = "";
        public String company_name = "";
        public String company_address = "";
        public String deposit = "";
    }

    public PayInfo pay_info = new PayInfo();
    /** The roadshow agreement page of anchor/get_protocal: a file name under files/. */
    public String protocal = "";

    /** An investor's sign-up for a roadshow: isenroll 1 pending, 2 approved, 3 refused. */
    public static class Enrolment {
        public int userid;
        public int roadshowid;
        public int isenroll;
        /** True for an application to view the recording (made once the broadcast had ended). */
        public boolean replay;
    }

    public List<Enrolment> enrolments = new ArrayList<>();

    // ---- investor: bookmarks, demands, attendance and notices ----

    /** A roadshow an investor bookmarked. */
    public static class Bookmark {
        public int userid;
        public int roadshowid;
        public String createtime = "";
    }

    public List<Bookmark> bookmarks = new ArrayList<>();

    /** An investment demand an investor published (invest/release_demand); codes are basicdata codes. */
    public static class Demand {
        public int id;
        public int userid;
        public String name;
        /** 1 direct buyer, 2 agent. */
        public int identify;
        public String experience = "";
        public String investtime = "";
        public String introduce = "";
        public String scale = "";
        public String require = "";
        public String describe = "";
        public int isholding;
        /** 1 cash, 2 other. */
        public int pay_type;
        public int isfinancing;
        public int industry_type;
        public int currency;
        public int area;
        public int invest_type;
        /** The codes of the objectives picked, comma-separated: "1,3". */
        public String objective = "";
        public String createtime = "";
    }

    public List<Demand> invest_demands = new ArrayList<>();

    /** An investor's interest in a broadcast attended: intention 1 once sent (invest/attend_send). */
    public static class Attendance {
        public int userid;
        public int boadcastid;
        public int intention;
    }

    public List<Attendance> attendance = new ArrayList<>();

    /** What a notice points to: msg_content picks the screen (see notice/get_list). */
    public static class NoticeExtra {
        public int msg_content;
        public int boadcastid;
        public String roadshowid = "";
        public int obuserid;
        public String name = "";
    }

    /** A notice to one user; isread 1 once confirmed. */
    public static class Notice {
        public int msgid;
        public int userid;
        public String msg;
        public String time = "";
        /** The label shown, e.g. "邀请" for an invitation. */
        public String type = "";
        public int isread;
        public NoticeExtra extra = new NoticeExtra();
    }

    public List<Notice> notices = new ArrayList<>();

    public Bookmark bookmark(int userid, int roadshowid) {
        for (Bookmark bookmark : bookmarks) {
            if (bookmark.userid == userid && bookmark.roadshowid == roadshowid) {
                return bookmark;
            }
        }
        return null;
    }

    public Attendance attendance(int userid, int boadcastid) {
        for (Attendance record : attendance) {
            if (record.userid == userid && record.boadcastid == boadcastid) {
                return record;
            }
        }
        return null;
    }

    /** The name of a basicdata entry by its code, e.g. ("industry_type", 1); "" when unknown. */
    public String basicName(String list, int code) {
        for (Item item : basicdata.getOrDefault(list, new ArrayList<>())) {
            if (item.code == code) {
                return item.name;
            }
        }
        return "";
    }

    // ---- deals: one per investor and broadcast, from the intent letter to the finish ----

    /** An investor's deal on a broadcast; obuserid is its id, status its stage 1..23. */
    public static class Deal {
        public int obuserid;
        public int userid;
        public int boadcastid;
        public int status;
        // deal pipeline
        /** The intent letter, a PDF under files/, and its state: 0 to sign, 1 signed, 2 refused. */
        public String letter = "";
        public int letter_status;
        /** The investor's answer to "build a team?": 0 not yet, 1 yes, 2 no. */
        public int group_status;
        /** The consultancy agreement an FA uploads ("" until then) and its state: 0 to sign, 1 agreed, 2 refused. */
        public String employ_protocal = "";
        public int employ_status;
        /** The team fee's first and second instalments and the service fee. */
        public Payment pay_first = new Payment();
        public Payment pay_second = new Payment();
        public Payment service_pay = new Payment();
        /** Each payment's state: 0 unpaid, 1 paid and to be confirmed, 2 confirmed. */
        public int pay_first_status;
        public int pay_second_status;
        public int service_pay_status;
        /** Due diligence: the overall rate ("60%") and five categories (business, finance, law, HR, others). */
        public String investigate_rate = "0%";
        public List<Category> investigate = new ArrayList<>();
        /** The due-diligence report, a PDF under files/; "" until it is uploaded. */
        public String report = "";
        /** The merger contract ("" until issued) and its state: 0 to sign, 1 signed, 2 refused. */
        public String contract = "";
        public int contract_status;
        /** The financing service choice: 0 not asked yet, 1 wanted, 2 not wanted. */
        public int financing;
        /** The formalities: the overall rate ("40%") and the checklist. */
        public String procedure_rate = "0%";
        public List<Check> procedures = new ArrayList<>();
        /** The extra services offered at the finish, the codes the investor asked for, and the contact phone. */
        public List<Service> services = new ArrayList<>();
        public List<Integer> services_chosen = new ArrayList<>();
        public String service_phone = "";
    }

    /** A fee: what is due (price of price_all, at rate), the payee's bank, and the investor's receipt. */
    public static class Payment {
        public String price = "";
        public String rate = "";
        public String price_all = "";
        public String company_account = "";
        public String company_name = "";
        public String company_address = "";
        /** The paying company, the day paid and the receipt photo (a file name under files/). */
        public String company = "";
        public String time = "";
        public String img = "";
    }

    /** A due-diligence category: its rate ("50%") and checklist. */
    public static class Category {
        public String rate = "0%";
        public List<Check> list = new ArrayList<>();
    }

    /** A checklist item: status 0 open, 1 done. */
    public static class Check {
        public int status;
        public String describe = "";
    }

    /** An extra service offered at the finish. */
    public static class Service {
        public int code;
        public String service = "";
    }

    public List<Deal> deals = new ArrayList<>();

    /**
     * A service-team member's part in a deal (bgid): the team they quote for, their quote
     * (is_price 1 once filled), their NDA (protocal_status 0 none, 1 agreed, 2 refused) and whether
     * the investor chose them (selected 0 open, 1 chosen, 2 not chosen).
     */
    public static class TeamBid {
        public int bgid;
        public int obuserid;
        public int userid;
        /** The team type, the tab title the investor sees (e.g. "Finance"). */
        public String type = "";
        public String name = "";
        public int count;
        public String describe = "";
        public int period;
        public int price;
        public String term = "";
        public int is_price;
        public int protocal_status;
        public int selected;
        /** The page where a chosen team updates its due-diligence progress, a file under files/; "" for none. */
        public String investigate_url = "";
    }

    public List<TeamBid> bids = new ArrayList<>();

    // ---- service teams and advisers ----

    /** A financial adviser (FA) whom an investor links by its code (verify); clients are the linked user ids. */
    public static class Adviser {
        public String verify;
        public String name;
        public List<Integer> clients = new ArrayList<>();
    }

    public List<Adviser> advisers = new ArrayList<>();

    /** The service team's non-disclosure agreement, a page under files/, signed before the business plan is shown. */
    public String team_protocal = "";

    /** Uploaded and seeded files by name, served under files/. */
    public transient Map<String, byte[]> files = new HashMap<>();

    // ---- lookups ----

    public int nextId() {
        return ++last_id;
    }

    /** The logged-in user the token belongs to, or null. */
    public User byToken(String token) {
        for (User user : users) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public User user(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public Roadshow roadshow(int id) {
        for (Roadshow roadshow : roadshows) {
            if (roadshow.id == id) {
                return roadshow;
            }
        }
        return null;
    }

    public Roadshow broadcast(int boadcastid) {
        for (Roadshow roadshow : roadshows) {
            if (roadshow.boadcastid != 0 && roadshow.boadcastid == boadcastid) {
                return roadshow;
            }
        }
        return null;
    }

    public Enrolment enrolment(int userid, int roadshowid) {
        for (Enrolment enrolment : enrolments) {
            if (enrolment.userid == userid && enrolment.roadshowid == roadshowid) {
                return enrolment;
            }
        }
        return null;
    }

    public Deal deal(int obuserid) {
        for (Deal deal : deals) {
            if (deal.obuserid == obuserid) {
                return deal;
            }
        }
        return null;
    }

    public Deal deal(int userid, int boadcastid) {
        for (Deal deal : deals) {
            if (deal.userid == userid && deal.boadcastid == boadcastid) {
                return deal;
            }
        }
        return null;
    }

    /** The address a stored file is served at; an address passes through. */
    public String url(String file) {
        if (file == null || file.isEmpty() || file.startsWith("http")) {
            return file == null ? "" : file;
        }
        return base.replace(ApiServer.BASE, "/") + "files/" + file;
    }

    public static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Store load(File seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            store.files = new HashMap<>();
            File[] seeded = new File(seed.getParentFile(), "files").listFiles();
            for (File file : seeded == null ? new File[0] : seeded) {
                store.files.put(file.getName(), Files.readAllBytes(file.toPath()));
            }
            return store;
        }
    }
}
