package com.pritarel.smarthome.stub.cloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): what the server keeps, in memory
 * only. Accounts and their sessions, the verification codes sent, and named tables (homes, rooms,
 * devices, shares, settings, records, ...: each a map from id to a row of fields) for the
 * endpoints of the other parts. Values are kept in plain form (see CloudCodec).
 */
public class CloudStore {

    public static class Account {
        public final String userId;
        public String countryCode = "86";
        public String mobile;
        public String email;
        public String password;
        public String nickName;
        public int sex;
        public String avatar;

        Account(String userId) {
            this.userId = userId;
        }

        /**
         * The mobile, or the email of an account without one.
         */
        public String name() {
            return mobile != null ? mobile : email;
        }
    }

    /**
     * The code that every "send verification code" sends (tests and manual runs type it); the
     * app's screens take four digits.
     */
    public volatile String verificationCode = "1234";

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    private long nextId = 1;

    /**
     * A new id, unique in this store: prefix followed by a number.
     */
    public synchronized String nextId(String prefix) {
        return prefix + (nextId++);
    }

    /**
     * Adds an account by mobile (11 digits) or email, with a plain password.
     */
    public synchronized Account addAccount(String mobileOrEmail, String password) {
        Account account = new Account(nextId("u"));
        if (mobileOrEmail.contains("@")) {
            account.email = mobileOrEmail;
        } else {
            account.mobile = mobileOrEmail;
        }
        account.password = password;
        account.nickName = mobileOrEmail;
        accounts.put(account.userId, account);
        return account;
    }

    /**
     * The account with this mobile or email, or null.
     */
    public synchronized Account findAccount(String mobileOrEmail) {
        if (mobileOrEmail == null) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (mobileOrEmail.equals(account.mobile) || mobileOrEmail.equals(account.email)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Removes an account and its sessions.
     */
    public synchronized void removeAccount(Account account) {
        accounts.remove(account.userId);
        sessions.values().removeIf(account.userId::equals);
    }

    public synchronized Account account(String userId) {
        return accounts.get(userId);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /**
     * Starts a session and returns its token (plain ASCII, fit for a header).
     */
    public synchronized String openSession(Account account) {
        String token = "standin-" + account.userId + "-" + nextId("s");
        sessions.put(token, account.userId);
        return token;
    }

    public synchronized void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /**
     * The account of a session token, or null for an unknown one.
     */
    public synchronized Account accountOfToken(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : accounts.get(userId);
    }

    /**
     * Records that a code went to this mobile or email, and returns it.
     */
    public synchronized String sendCode(String mobileOrEmail) {
        String code = verificationCode;
        sentCodes.put(mobileOrEmail, code);
        return code;
    }

    /**
     * The last code sent to this mobile or email, or null.
     */
    public synchronized String sentCode(String mobileOrEmail) {
        return sentCodes.get(mobileOrEmail);
    }

    /**
     * The table of this name (created empty on first use): id to row, in insertion order. The live
     * map: endpoints change it directly (they run one at a time).
     */
    public synchronized Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    /** The rows of a table whose "mac" is mac, in insertion order. */
    public synchronized List<Map<String, Object>> rowsOf(String table, String mac) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table).values()) {
            if (mac.equals(row.get("mac"))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
