/*
 * Builds today's status on the device from two local caches, one for sign-in and one for the
 * lottery, with no request made. Each subscription runs the block again, emits one TodayStatus and
 * completes.
 */
package com.zenleno.app.data.remote;

import com.zenleno.app.bean.TodayStatus;
import com.zenleno.app.mvp.view.DetailContract;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.storage.LotteryCache;
import com.zenleno.app.utils.cache.SignInCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class NetworkStatusRemoteSource implements DetailContract.DetailModel {

    @Override
    public Observable<TodayStatus> loadDetail() {
        return Observable.create(new ObservableOnSubscribe<TodayStatus>() {
            @Override
            public void subscribe(ObservableEmitter<TodayStatus> emitter) throws Exception {
                TodayStatus status = new TodayStatus();
                // A cache that has not expired for today's date means the action is already done
                // today, hence the negation; the same rule sets the lottery flag below.
                status.setTodaySignIn(!SignInCache.isExpired(DateUtil.getTodayDate()));
                status.setTodayPlayLottery(!LotteryCache.isExpired(DateUtil.getTodayDate()));
                emitter.onNext(status);
                emitter.onComplete();
            }
        });
    }
}
