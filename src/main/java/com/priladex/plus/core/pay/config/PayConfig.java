/*
 * getInstance is synchronized so concurrent first calls share one instance, but price itself is an
 * unguarded public field.
 */
package com.priladex.plus.core.pay.config;

/** Settings of the pay page: the product (price) id it buys. */
public class PayConfig {
    private static PayConfig instance;

    public String price;

    public static synchronized PayConfig getInstance() {
        if (instance == null) {
            instance = new PayConfig();
        }
        return instance;
    }
}
