/*
 * Plugs into Retrofit's call-adapter chain. For a matching return type it starts the request at
 * once and returns a live object that the callback fills later.
 */
package com.pritarel.smarthome.core.commons.network;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets AirApi methods return LiveDataWithState: the call starts when the method is called, the
 * state is LOADING until the answer comes, then the body is posted and the state is SUCCESS, or
 * the state is ERROR when the call fails (as RetrofitClient's converter fails a retCode other than 0).
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next factory; a raw LiveDataWithState without a type argument is also refused.
        if (getRawType(returnType) != LiveDataWithState.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For LiveDataWithState<UserAccountBean> this is UserAccountBean, which Retrofit uses to
        // pick the response converter.
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, LiveDataWithState<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveDataWithState<Object> adapt(@NonNull Call<Object> call) {
                final LiveDataWithState<Object> liveData = new LiveDataWithState<>();
                // LOADING is posted before enqueue, so it is set before any answer can post a
                // later state.
                liveData.postLoading();
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                        // A 2xx with an empty body, for example 204, also counts as an error.
                        if (response.isSuccessful() && response.body() != null) {
                            // The value is posted first and the success state after it, in that
                            // order.
                            liveData.postValue(response.body());
                            liveData.postSuccess();
                        } else {
                            liveData.postError();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                        // Transport errors and converter exceptions land here. ERROR carries no
                        // cause, so observers cannot tell them apart.
                        liveData.postError();
                    }
                });
                return liveData;
            }
        };
    }
}
