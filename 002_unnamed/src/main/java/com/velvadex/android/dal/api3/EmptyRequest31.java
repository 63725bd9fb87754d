package com.velvadex.android.dal.api3;

import com.velvadex.android.dal.ServerRequest;

import javax.inject.Inject;

/**
 * DESCRIPTION: Class to facilitate empty requests.
 *
 */
public class EmptyRequest31 extends ServerRequest {

    @Inject
    public EmptyRequest31() {
    }

}
