/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.gallevan.qianliyan.modle;

public class WxPayment {
}
