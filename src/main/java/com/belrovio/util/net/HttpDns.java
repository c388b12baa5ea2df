/*
 * Resolves host names for OkHttp with InetAddress.getAllByName and reorders the results so IPv4
 * addresses come before IPv6. An empty host name, or a NullPointerException during lookup, is
 * handed to Dns.SYSTEM instead.
 */
package com.belrovio.util.net;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (TextUtils.isEmpty(hostname)) {
            // The system resolver decides the outcome for an empty or null name.
            return Dns.SYSTEM.lookup(hostname);
        }
        try {

            List<InetAddress> inetAddresses = new ArrayList<InetAddress>();

            InetAddress[] inetAddress = InetAddress.getAllByName(hostname);
            for (InetAddress address : inetAddress) {
                // 保证IPv4 在前面
                if (address instanceof Inet4Address) {
                    // Each IPv4 address is inserted at the front, so IPv4 addresses end up in
                    // reverse order. For example, [v4a, v6, v4b] becomes [v4b, v4a, v6].
                    inetAddresses.add(0, address);
                } else {
                    inetAddresses.add(address);
                }
            }

            return inetAddresses;
        } catch (NullPointerException e) {
            // DNS 可能出现的空指针
            return Dns.SYSTEM.lookup(hostname);
        }
    }

}
