/*
 * Holds one string result that must be assigned before it is read.
 */
package com.gallevan.xh.lib_net.request

class ResponeString  {
     lateinit var result: String
}
