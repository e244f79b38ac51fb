/*
 * Implements the MainWorkOrderFragmentContract model; each instance holds two long fields, start
 * and end.
 */
package com.soltezo.fix.server.model;

import com.soltezo.fix.server.contract.MainWorkOrderFragmentContract;

public class MainWorkOrderFragmentModel implements MainWorkOrderFragmentContract.Model {

    private long start;
    private long end;

    @Override
    public void getList(MainWorkOrderFragmentContract.Resulte resulte) {
    }
}
