/*
 * Exposes methods that page script in a WebView calls with a JSON string. Each method parses that
 * string into a small parameter object with JsonUtils. It then shows a toast, a dialog, a loading
 * indicator, an image viewer or a share sheet, opens another activity, or starts image selection
 * and upload. Results go back to the page through executeJsFunction, which builds a call to a
 * script function name taken from the parameters and loads it into the WebView on the UI thread.
 * Parse failures are reported as a JSON Error to a page function named defaultError. Image picking
 * depends on a SelectImageHandler set beforehand with setSelectImageHandler; paths that
 * chooseImages reports are kept in selectedImagePaths, and uploadImage accepts a given path only
 * if it is in that set.
 */
package com.qualeto.android.goddess.js;

import android.content.DialogInterface;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.qualeto.common.json.JsonException;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.share.CustomShareHandler;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.ImagesActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoddessJsInterface {
    private static Logger logger = LoggerFactory.getLogger(GoddessJsInterface.class);

    /**
     * Name of the page function that receives every Error sent through sendError, so the page has
     * to define it to learn about parse failures.
     */
    private static String ERROR_FUN_NAME = "defaultError";

    private BaseActivity activity;
    /**
     * Created lazily by getProgressingDialog and then reused, so showLoadingDialog and
     * hideLoadingDialog act on one shared dialog.
     */
    private LoadingDialog progressingDialog;
    WebView webView;
    /**
     * Set by the host through setSelectImageHandler; while it is null, chooseImages and
     * uploadImage without a path call the page's cancel or error function instead of picking an
     * image.
     */
    private SelectImageHandler selectImageHandler;
    /**
     * Synchronized because bridge methods are called off the UI thread; entries are added only in
     * chooseImages, are never removed, and are checked by uploadImage.
     */
    private final Set<String> selectedImagePaths = Collections.synchronizedSet(new HashSet<String>());

    public GoddessJsInterface(BaseActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void showToast(String param) {
        try {
            ParamsShowToast paramsShowToast = JsonUtils.fromJson(param, ParamsShowToast.class);
            ToastUtils.showToast(paramsShowToast.getMsg());
        } catch (JsonException e) {
            sendJsonParseError("showToast", param);
        }
    }

    @JavascriptInterface
    public void showDialog(String param) {
        try {
            final ParamsShowConfirmDialog dialog = JsonUtils.fromJson(param, ParamsShowConfirmDialog.class);
            // The dialog is built inside a Runnable posted to the UI thread because bridge calls
            // arrive on another thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            EventAwareAlertBuilder builder = new EventAwareAlertBuilder(activity, activity.getResources().getDisplayMetrics(), activity.getEventManager());
            // One button becomes a neutral button. With two or more, the first is negative and the
            // second positive, and any further entries are ignored. A null or empty array gives a
            // dialog with no buttons. Each click calls that button's callBackFunc with a null
            // argument.
            if (dialog.getBtns() != null) {
                final JsButton[] btns = dialog.getBtns();
                if (btns.length == 1) {
                    builder.setNeutralButton(btns[0].getBtnName(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            executeJsFunction(btns[0].getCallBackFunc(), null);
                        }
                    });
                }

                if (btns.length >= 2) {
                    builder.setNegativeButton(btns[0].getBtnName(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            executeJsFunction(btns[0].getCallBackFunc(), null);
                        }
                    });

                    builder.setPositiveButton(btns[1].getBtnName(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            executeJsFunction(btns[1].getCallBackFunc(), null);
                        }
                    });
                }
            }
            if (!StringUtils.isEmpty(dialog.getMsg())) {
                builder.setMessage(dialog.getMsg());
            }
            if (!StringUtils.isEmpty(dialog.getTitle())) {
                builder.setTitle(dialog.getTitle());
            }
            builder.show();
                }
            });
        } catch (JsonException e) {
            // The page receives showConfirmDialog as the function name in this Error.
            sendJsonParseError("showConfirmDialog", param);
        } catch (ArrayIndexOutOfBoundsException e) {
            sendError(new Error("showDialog", -1, e.getMessage()));
        }
    }

    @JavascriptInterface
    public void showLoadingDialog(String param) {
        try {
            final ParamsProgressingDialog dialog = JsonUtils.fromJson(param, ParamsProgressingDialog.class);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // The message is set only when non-empty, so an empty msg leaves whatever text the
            // shared dialog showed before.
            if (!StringUtils.isEmpty(dialog.getMsg())) {
                getProgressingDialog().setMessage(dialog.getMsg());
            }
            // The cancel listener is replaced on each call, so only the most recent caller's
            // cancel function runs when the user cancels.
            getProgressingDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    executeJsFunction(dialog.getCancel(), "Loading 对话框取消");
                }
            });
            getProgressingDialog().show();
                }
            });
        } catch (JsonException e) {
            sendJsonParseError("showProgressingDialog", param);
        }
    }

    @JavascriptInterface
    public void hideLoadingDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the shared dialog; if none was shown yet, getProgressingDialog creates
                // one just to dismiss it.
                getProgressingDialog().dismiss();
            }
        });
    }

    @JavascriptInterface
    public void openNewWindow(String param) {
        try {
            ParamsOpenUrl params = JsonUtils.fromJson(param, ParamsOpenUrl.class);
            // The url and needClose flag are passed to WebViewActivity.start unchanged.
            WebViewActivity.start(activity, params.isNeedClose(), params.getUrl());
        } catch (JsonException e) {
            sendJsonParseError("openUrl", param);
        }
    }

    @JavascriptInterface
    public void closeCurrentWindow() {
        // Finishes the hosting activity, which closes the whole screen and not just the page.
        activity.finish();
    }

    @JavascriptInterface
    public void openPersonalInfo(String param) {
        try {
            ParamsOpenUserDetail params = JsonUtils.fromJson(param, ParamsOpenUserDetail.class);
            // Only userId is read here; the parsed gender is not passed on.
            UserDetailActivity.start(activity, params.getUserId());
        } catch (JsonException e) {
            sendJsonParseError("openUserDetail", param);
        }
    }

    @JavascriptInterface
    public void previewImages(String param) {
        try {
            ParamsViewImages images = JsonUtils.fromJson(param, ParamsViewImages.class);
            if (!CommonUtils.isNullOrEmpty(images.getImages())) {
                // Each URL becomes an Image with zero width and height, wrapped in its own Album,
                // so currentIndex indexes straight into the URL list.
                List<Album> albums = new ArrayList<>();
                for (String url : images.getImages()) {
                    Image image = new Image(url, 0, 0);
                    albums.add(new Album("", image, null));
                }
                ImagesActivity.start(activity, albums, images.getCurrentIndex());
            } else {
                // A null or empty list skips the viewer and calls the page's error function
                // instead.
                executeJsFunction(images.getError(), "图片为空");
            }

        } catch (JsonException e) {
            sendJsonParseError("viewImages", param);
        }
    }

    @JavascriptInterface
    public void chooseImages(String param) {
        try {
            final ParamsSelectImage selectImage = JsonUtils.fromJson(param, ParamsSelectImage.class);
            if (selectImageHandler != null) {
                selectImageHandler.onSelectImage(new ImageSelectCallback() {
                    @Override
                    public void imageSelected(String path) {
                        // A non-null path is remembered so that a later uploadImage naming it is
                        // accepted; success is still reported for a null path, as a LocalImage
                        // serialized to JSON.
                        if (path != null) {
                            selectedImagePaths.add(path);
                        }
                        LocalImage localImage = new LocalImage(path);
                        try {
                            executeJsFunction(selectImage.getSuccess(), JsonUtils.toJson(localImage));
                        } catch (JsonException e) {
                            sendJsonParseError("selectImages", e.toString());
                        }
                    }

                    @Override
                    public void imageCanceled() {
                        executeJsFunction(selectImage.getCancel(), "取消照片选择");
                    }
                });
            } else {
                // Without a handler, the page's cancel function is called, so the page sees the
                // same kind of result as a user cancel.
                executeJsFunction(selectImage.getCancel(), "选择图片失败...");
            }
        } catch (JsonException e) {
            sendJsonParseError("paramsSelectImage", param);
        }
    }

    @JavascriptInterface
    public void uploadImage(String param) {
        try {
            final ParamsUploadImages uploadImages = JsonUtils.fromJson(param, ParamsUploadImages.class);
            // With localImagePath set, the upload runs only if chooseImages earlier reported that
            // exact path; otherwise the error function is called. Without a path, the handler
            // picks an image and it is uploaded directly, without being recorded in
            // selectedImagePaths.
            if (!StringUtils.isEmpty(uploadImages.getLocalImagePath())) {
                if (selectedImagePaths.contains(uploadImages.getLocalImagePath())) {
                    uploadImage(uploadImages.getLocalImagePath(), uploadImages);
                } else {
                    executeJsFunction(uploadImages.getError(), "选择图片失败");
                }
            } else {
                if (selectImageHandler != null) {
                    selectImageHandler.onSelectImage(new ImageSelectCallback() {
                        @Override
                        public void imageSelected(final String path) {
                            uploadImage(path, uploadImages);
                        }

                        @Override
                        public void imageCanceled() {
                            executeJsFunction(uploadImages.getError(), "取消上传图片");
                        }
                    });
                } else {
                    executeJsFunction(uploadImages.getError(), "选择图片失败");
                }
            }
        } catch (JsonException e) {
            sendJsonParseError("uploadImage", param);
        }
    }

    @JavascriptInterface
    public void share(String param) {
        try {
            final ParamsShowShareDialog dialog = JsonUtils.fromJson(param, ParamsShowShareDialog.class);
            // All text, image and URL fields are set before posting; utmCampaign goes to setSource
            // and utmMedium goes to setMedium.
            final CustomShareHandler shareHandler = new CustomShareHandler(activity);
            shareHandler.setTitle(dialog.getShareTitle());
            shareHandler.setDescription(dialog.getShareContent());
            shareHandler.setImageUrl(dialog.getShareImageUrl());
            shareHandler.setUrlBase(dialog.getShareUrl());
            shareHandler.setSource(dialog.getUtmCampaign());
            shareHandler.setMedium(dialog.getUtmMedium());
            shareHandler.setActions(dialog.getShareActions());

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Exactly one action shares straight away with that action and skips the
                    // dialog; any other count shows the dialog titled dialogTitle.
                    if (shareHandler.getShareActions().size() == 1) {
                        shareHandler.share(dialog.getShareActions().get(0));
                    } else {
                        shareHandler.showShareDialog(dialog.getDialogTitle());
                    }
                }
            });
        } catch (JsonException e) {
            sendJsonParseError("showShareDialog", param);
        }
    }

    /**
     * Hands the upload to the push manager. On success, the returned path is passed as is to the
     * page's success function. On failure, the message is wrapped in a NormalError with code -1
     * and sent as JSON to the error function.
     */
    final void uploadImage(String localPath, final ParamsUploadImages uploadImages) {
        AppModelManager.getInstance().getPushManager().uploadImage(activity, localPath, new ImageUploadCallback() {

            @Override
            public void onSuccess(String path) {
                executeJsFunction(uploadImages.getSuccess(), path);
            }

            @Override
            public void onFailed(String error) {
                NormalError normalError = new NormalError(-1, error);
                try {
                    executeJsFunction(uploadImages.getError(), JsonUtils.toJson(normalError));
                } catch (JsonException e) {
                    sendJsonParseError("uploadImage_onFailed", e.toString());
                }
            }
        });
    }

    public void setSelectImageHandler(SelectImageHandler handler) {
        this.selectImageHandler = handler;
    }

    /**
     * Does nothing for a null or empty function name, so pages may leave callbacks out. Example:
     * function onDone with param it's yields onDone('it\'s'); which is loaded on the UI thread. A
     * null param puts the text null inside the quotes.
     */
    final void executeJsFunction(final String function, final String param) {
        if (!StringUtils.isEmpty(function)) {
            // escape the argument so it stays inside the single-quoted JS string literal
            String jsParam = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
            final StringBuilder builder = new StringBuilder("javascript:").append(function + "('" + jsParam + "');");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:" + builder.toString());
                }
            });
        }
    }

    /**
     * Reports code 3, with the raw text appended to a fixed message; callers pass either the
     * original param or an exception's text.
     */
    final void sendJsonParseError(String method, String param) {
        sendError(new Error(method, 3, "解析JSON失败" + param));
    }

    /**
     * If the Error itself cannot be serialized, the failure is only logged and the page hears
     * nothing.
     */
    private void sendError(Error error) {
        try {
            executeJsFunction(ERROR_FUN_NAME, JsonUtils.toJson(error));
        } catch (JsonException e) {
            logger.error("parse Error to json Error!", e);
        }
    }

    /**
     * No locking is needed for the lazy creation, because every call is made from a Runnable
     * posted to the UI thread.
     */
    private LoadingDialog getProgressingDialog() {
        if (progressingDialog == null) {
            progressingDialog = new LoadingDialog(activity);
        }
        return progressingDialog;
    }

    /**
     * Payload sent to defaultError: the failing bridge call, a code (3 for JSON parse failures, -1
     * from showDialog's index catch) and a message.
     */
    class Error {
        private String functionName;
        private int errorCode;
        private String errorMsg;

        public Error(String functionName, int errorCode, String errorMsg) {
            this.functionName = functionName;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Serialized as the argument to the page's success function in chooseImages, carrying the
     * selected path.
     */
    class LocalImage {
        private String path;


        public LocalImage(String path) {
            this.path = path;
        }
    }

    /**
     * Sent as JSON to the page's error function when an upload fails; its only use here sets code
     * -1.
     */
    class NormalError {

        private int errorCode;
        private String errorMsg;

        public NormalError(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Pairs an id and a local path with an Image, and exposes them only through getters.
     */
    class UploadImageResponse {

        private String id;

        private String localImagePath;
        private Image image;

        public UploadImageResponse(String id, String localImagePath, Image image) {
            this.id = id;
            this.localImagePath = localImagePath;
            this.image = image;
        }

        public String getId() {
            return id;
        }

        public String getLocalImagePath() {
            return localImagePath;
        }

        public Image getImage() {
            return image;
        }
    }

    /**
     * Implemented by the host to run an image picker; the page's callbacks fire only when it calls
     * imageSelected or imageCanceled on the given callback.
     */
    public interface SelectImageHandler {
        void onSelectImage(ImageSelectCallback callback);
    }

    /**
     * Upload result from the push manager: onSuccess gets a path passed straight to the page, and
     * onFailed gets a message wrapped in NormalError.
     */
    public interface ImageUploadCallback {
        void onSuccess(String result);

        void onFailed(String error);
    }

}
