// Stand-in for the Pangle SDK's mode type (obfuscated name, absent here) that callback/ResultCallbacks passes on; the callers use no members of it.
package com.bykv.vk.openvk.ycx.ycx.ycx.sya;

public class a_2 {
}
