/*
 * Stand-in for the AdMob SDK's banner listener (shrunk name c_2): a() closed, b() no ad received,
 * c() clicked, d() and e() other banner events.
 */
package com.google.ads;

public interface c_2 {
    void a();

    void b();

    void c();

    void d();

    void e();
}
