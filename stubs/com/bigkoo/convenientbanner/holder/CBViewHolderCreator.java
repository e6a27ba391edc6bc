// Stand-in for the ConvenientBanner library: only the members this app calls.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each banner page; used raw, createHolder returns Object. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
