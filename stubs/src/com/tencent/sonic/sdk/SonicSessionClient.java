// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), which no registry here serves: the
// client side of a session, named only as a type by the runtime's error callback.
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
}
