/*
 * A process-wide singleton that sends Retrofit requests and hands each result back through
 * LiveData. Every request method first fills in any missing URL parameters in the caller's map
 * (divisionCode, sfCode, rSF, stateCode and, in the RequestBody variants, desig), so the caller's
 * map is changed. It then enqueues the call, posts the response body or null to one of four
 * MutableLiveData holders, and returns that holder. Methods that share a holder overwrite each
 * other's result, and observers see only the latest one. Holders 2 and 3 exist only after
 * getResponseLiveData2, getResponseLiveData22 or getResponseLiveData3 has been called, so one of
 * these must run before getData2, getData23_1 or getData3.
 */
package com.melratix.sanfmcg.repositories;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonApiRepository {
    /**
     * Created lazily by getInstance, and the same instance is returned on every later call.
     */
    public static CommonApiRepository commonApiRepository;
    /**
     * Holds results for getData13_1(Map, Map, String) and getData(Map, Map, String).
     */
    MutableLiveData<ResponseBody> commonResponseModel;
    /**
     * Holds results for getData with a RequestBody, getDataNew, the RequestBody getData13_1, and
     * getData4.
     */
    MutableLiveData<ResponseBody> commonResponseModel1;
    /**
     * Holder 2 serves getData2 and getData23_1, and holder 3 serves getData3. Neither is created
     * in the constructor.
     */
    MutableLiveData<ResponseBody> commonResponseModel2, commonResponseModel3;
    ApiInterface api;
    /**
     * Copied from Constant once, when the instance is built, so later changes to
     * Constant.DIVISION_CODE, SF_CODE or STATE_CODE are not seen here. Only desig is read from
     * Constant on each call.
     */
    String divisionCode = Constant.DIVISION_CODE, sfCode = Constant.SF_CODE;
    int stateCode = Constant.STATE_CODE;

    public CommonApiRepository() {
        api = ApiClient.getClient().create(ApiInterface.class);
        commonResponseModel = new MutableLiveData<>();
        commonResponseModel1 = new MutableLiveData<>();
    }

    public static CommonApiRepository getInstance() {
        if (commonApiRepository == null) {
            commonApiRepository = new CommonApiRepository();
        }

        return commonApiRepository;
    }

    //Responses Call
    public LiveData<ResponseBody> getData13_1(Map<String, Object> urlMap, Map<String, Object> inputDataMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sfCode);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        api.getResponses(urlMap, inputDataMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // response.body() is null for a non-success status, so observers get null both for
                // HTTP errors and for network failures.
                commonResponseModel.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonResponseModel.setValue(null);
                // Failure is shown as a toast on the application context as well as posted as
                // null.
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });


        return commonResponseModel;
    }

    /**
     * Same defaults as the map-only getData13_1, including rSF from the captured sfCode, but the
     * request goes through api.getResponse.
     */
    public LiveData<ResponseBody> getData(Map<String, Object> urlMap, Map<String, Object> inputDataMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sfCode);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        api.getResponse(urlMap, inputDataMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

        return commonResponseModel;
    }

    /**
     * Adds desig to the defaults and sends inputData as the body along with both maps. The result
     * goes to holder 1.
     */
    public LiveData<ResponseBody> getData(RequestBody inputData, Map<String, Object> urlMap, Map<String, Object> inputDataMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sfCode);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }


        api.getResponse(inputData, urlMap, inputDataMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel1.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel1.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

        return commonResponseModel1;
    }

    /**
     * Returns nothing. The result is read only through getResponseLiveData1. Here rSF defaults to
     * sf itself.
     */
    public void getDataNew(RequestBody inputData, Map<String, Object> urlMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sf);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }


        api.getResponse(inputData, urlMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel1.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel1.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

    }

    /**
     * Same request and defaults as getDataNew, but it returns holder 1 so the caller can observe
     * it directly.
     */
    public LiveData<ResponseBody> getData(RequestBody inputData, Map<String, Object> urlMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sf);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }

        api.getResponse(inputData, urlMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel1.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel1.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

        return commonResponseModel1;
    }

    //Responses
    public LiveData<ResponseBody> getData13_1(RequestBody inputData, Map<String, Object> urlMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sf);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }

        api.getResponses(inputData, urlMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel1.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel1.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

        return commonResponseModel1;
    }

    /**
     * Logs a fixed line, then behaves like getData(RequestBody, Map, String).
     */
    public LiveData<ResponseBody> getData4(RequestBody inputData, Map<String, Object> urlMap, String sf) {
        SanSalesApplication.printUsrLog("vfcdbh","ujknj");
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sf);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }

        api.getResponse(inputData, urlMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel1.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel1.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

        return commonResponseModel1;
    }

    /**
     * Posts to holder 2, which must already have been created through getResponseLiveData2 or
     * getResponseLiveData22.
     */
    public LiveData<ResponseBody> getData2(RequestBody inputData, Map<String, Object> urlMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sf);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }

        api.getResponse(inputData, urlMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel2.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel2.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

        return commonResponseModel2;
    }

    //Responses
    public LiveData<ResponseBody> getData23_1(RequestBody inputData, Map<String, Object> urlMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sf);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }

        api.getResponses(inputData, urlMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel2.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel2.setValue(null);
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });

        return commonResponseModel2;
    }

    /**
     * Posts to holder 3, which must already have been created through getResponseLiveData3.
     */
    public LiveData<ResponseBody> getData3(RequestBody inputData, Map<String, Object> urlMap, String sf) {
        if (!urlMap.containsKey("divisionCode")) {
            urlMap.put("divisionCode", divisionCode);
        }
        if (!urlMap.containsKey("sfCode")) {
            urlMap.put("sfCode", sf);
        }
        if (!urlMap.containsKey("rSF")) {
            urlMap.put("rSF", sf);
        }
        if (!urlMap.containsKey("stateCode")) {
            urlMap.put("stateCode", stateCode);
        }
        if (!urlMap.containsKey("desig")) {
            urlMap.put("desig", Constant.DESIG);
        }

        api.getResponse(inputData, urlMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonResponseModel3.setValue(response.body());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                commonResponseModel3.setValue(null);
                // Only in this method is the failure toast guarded, against a
                // Resources.NotFoundException thrown while showing it.
                try {
                    Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        return commonResponseModel3;
    }


    /**
     * Returns the same holder that the map-only getData and getData13_1 post to, so an observer
     * added here also sees their results.
     */
    public LiveData<ResponseBody> getResponseLiveData() {
        return commonResponseModel;
    }

    public LiveData<ResponseBody> getResponseLiveData1() {
        return commonResponseModel1;
    }

    public LiveData<ResponseBody> getResponseLiveData2() {
        // Creates holder 2 on first access. getResponseLiveData22 does the same and returns the
        // same object, so either one prepares getData2 and getData23_1.
        if (commonResponseModel2 == null) {
            commonResponseModel2 = new MutableLiveData<>();
        }
        return commonResponseModel2;
    }

    public LiveData<ResponseBody> getResponseLiveData22() {
        if (commonResponseModel2 == null) {
            commonResponseModel2 = new MutableLiveData<>();
        }
        return commonResponseModel2;
    }

    public LiveData<ResponseBody> getResponseLiveData3() {
        // Creates holder 3 on first access, which prepares it for getData3.
        if (commonResponseModel3 == null) {
            commonResponseModel3 = new MutableLiveData<>();
        }
        return commonResponseModel3;
    }


}
