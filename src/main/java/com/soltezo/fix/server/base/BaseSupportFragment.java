package com.soltezo.fix.server.base;

/**
 * Common parent of the pages that other pages look up in the back stack (findFragment) to hand
 * them data through their arguments.
 */
public abstract class BaseSupportFragment extends BaseFragment {
}
