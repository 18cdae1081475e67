/*
 * Resolves host names for OkHttp with the system resolver and puts IPv4 addresses ahead of the
 * others; a NullPointerException from the lookup is rethrown as UnknownHostException.
 */
package com.veltedex.lib.net.test

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

class ApiDns : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val mInetAddressesList: MutableList<InetAddress> = java.util.ArrayList()
            //先解析 默认 dns
            val mInetAddresses: Array<InetAddress> = InetAddress.getAllByName(hostname)
            // IPv4 entries go in at index 0 and so come out in reverse of the resolver's order,
            // e.g. [A4, B6, C4] becomes [C4, A4, B6].
            for (address in mInetAddresses) {
                //当然了 也可以根据自己的情况可以把ipv6的地址放到前面
                if (address is Inet4Address) {
                    //我现在就是把ipv4 放到前面
                    mInetAddressesList.add(0, address)
                } else {
                    mInetAddressesList.add(address)
                }
            }
            mInetAddressesList
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour")
            // Keeps the original exception as the cause for callers.
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}
