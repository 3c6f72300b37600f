/*
 * Declares no fields, so it serves only as an empty Serializable type.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class Endpoint397Bean implements Serializable {
}
