/*
 * Hands the banner list to ConvenientBanner together with a creator that builds a new ImagerHolder
 * whenever the banner asks for one. The holders do the picture binding.
 */
package com.beldador.banner;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.beldador.model.HomeBanner;

import java.util.List;

/**
 * Fills a banner with one picture page per item.
 */
public class BannerCreator {

    /**
     * Silences the unchecked warning raised by passing this creator and list to setPages.
     */
    @SuppressWarnings("unchecked")
    public static void setHomeBanner(ConvenientBanner banner, List<HomeBanner> list) {
        banner.setPages(new CBViewHolderCreator<ImagerHolder>() {
            @Override
            public ImagerHolder createHolder() {
                return new ImagerHolder();
            }
        }, list);
    }
}
