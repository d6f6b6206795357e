/*
 * Supplies the footprint API only through methods inherited from ItemApiRequests, adding none of
 * its own.
 */
package com.zenleno.app.model.footprint;

import com.zenleno.app.contract.footprint.FootprintContract;
import com.zenleno.app.mvp.ItemApiRequests;

public class FootprintApiImpl extends ItemApiRequests implements FootprintContract.Api {
}
