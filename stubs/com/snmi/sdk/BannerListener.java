// Stand-in for the maker's banner ad listener (com.snmi.sdk), not served by any registry.
package com.snmi.sdk;

public interface BannerListener {
    void bannerShown(String s);

    void bannerClosed();

    void adpageClosed();

    void bannerClicked();

    void qtClicked(String s);

    void noAdFound();
}
