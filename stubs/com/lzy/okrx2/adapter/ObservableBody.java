// Stand-in for okrx2 (not served): an Observable that sends the request when subscribed and emits its converted body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.request.Request;

import io.reactivex.Observable;

public class ObservableBody<T> {

    /** An HTTP error status or an IO failure goes to onError. */
    public Observable<T> adapt(Request<T> request) {
        return Observable.fromCallable(request::execute);
    }
}
