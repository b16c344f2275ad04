/*
 * Lets the user draw a trip-wire region over a camera snapshot and save it to the device. launch
 * passes a play node. onInit loads the channel's saved snapshot as the background and takes the
 * trip-wire settings from the alarm object shared through AcMultiAlarmSettings.currentAlarm.
 * Stored vertices are converted from the device's 0–8192 coordinate space to view pixels when
 * loaded, and back again on save. Saving edits that shared alarm object in place, sends it with
 * request type 1 on a new thread, and closes the screen when the device reports result 1.
 */
package com.CalriLor.app.ui.tsDevice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.json.Cls0723ChannelInfoRep;
import com.CalriLor.app.json.MultiChannelAlarm;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.widget.DrawAreaView;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TDevNodeInfor;
import com.alibaba.fastjson.JSON;
import com.common.util.AppStorage;
import com.common.util.ImageUtil;
import player.core.DeviceCommandClient;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AcDrawArea extends Nknet914WithBackActivity {
    @BindView(R.id.drawArea)
    public DrawAreaView drawAreaView;
    @BindView(R.id.drawAreaBackground)
    public ImageView drawAreaBackground;
    /**
     * Read from the "node" extra written by launch; it is null when the extra is absent, and the
     * snapshot lookup is then skipped.
     */
    public Cls0723PlayNode playNode;
    /**
     * Connection string for the node; the save path returns early while it is empty.
     */
    public String connParams;
    /**
     * Same object as the trip-wire part of the shared currentAlarm, so edits to its picture frame
     * change what save sends.
     */
    public MultiChannelAlarm.TripWireEnable tripWireEnable;
    public Nknet914MyApplication app;
    // Device-side coordinate range of each axis of the picture
    private final float coordScale = 8192;

    /**
     * The node travels through the bundle as a Serializable, and onInit reads it back under the
     * same "node" key.
     */
    public static void launch(Context context, Cls0723PlayNode node) {
        Intent intent = new Intent(context, AcDrawArea.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_draw_area;
    }

    /**
     * Needs the view's laid-out size for the pixel conversion, so onInit calls it after a delay
     * instead of directly.
     */
    public void loadTripWireArea() {
        if (tripWireEnable == null) {
            return;
        }
        MultiChannelAlarm.TripWirePicFrame picFrame = tripWireEnable.getPicFrame();
        if (picFrame != null) {
            MultiChannelAlarm.TripWireArea area = picFrame.Area;
            if (area != null) {
                // Fewer than four stored points are treated as no area, and the view falls back to
                // its default vertices.
                if (area.Coord != null && area.Coord.length > 3) {
                    List<PointF> vertexs = new ArrayList<>(picFrame.Area.Count);
                    for (int i = 0; i < area.Coord.length; i++) {
                        int[] coord = area.Coord[i];
                        // Any point without exactly two values stops the load and leaves the
                        // view's vertices as they were.
                        if (coord.length != 2) {
                            return;
                        }
                        // Scales device units to pixels: with a 1080 px wide view, an x of 4096
                        // becomes 4096 * 1080 / 8192 = 540.
                        PointF p = new PointF(coord[0] * (drawAreaView.getWidth()) / coordScale, coord[1] * (drawAreaView.getHeight()) / coordScale);
                        vertexs.add(p);
                    }
                    drawAreaView.setVertex(vertexs);
                } else {
                    drawAreaView.resetVertices();
                }
            } else {
                // When there is no area yet, an empty one with direction 1 is attached, so save
                // and the direction dialog have an object to write into.
                picFrame.Area = new MultiChannelAlarm.TripWireArea();
                picFrame.Area.Direction = 1;
                drawAreaView.resetVertices();
            }
        }
    }

    @OnClick({R.id.tsid0723_btn_restore, R.id.tsid0723_btn_restore1,
            R.id.tsid0723_btn_direction, R.id.tsid0723_btn_save})
    public void onClick(View view) {
        // The three non-save buttons only change the drawing or the direction locally; nothing
        // reaches the device until save.
        if (view.getId() == R.id.tsid0723_btn_direction) {
            showDirectionDialog();
        } else if (view.getId() == R.id.tsid0723_btn_restore1) {
            drawAreaView.restoreVertices();
        } else if (view.getId() == R.id.tsid0723_btn_restore) {
            drawAreaView.resetVertices();
        } else if (view.getId() == R.id.tsid0723_btn_save) {
            // Save quietly does nothing without a connection string, a shared alarm or trip-wire
            // settings.
            if (TextUtils.isEmpty(connParams)) {
                return;
            }
            if (AcMultiAlarmSettings.currentAlarm == null) {
                return;
            }
            if (tripWireEnable == null) {
                return;
            }
            List<PointF> vertexs = drawAreaView.getVertices();
            MultiChannelAlarm.TripWirePicFrame picFrame = tripWireEnable.getPicFrame();
            // Without a picture frame and an area, the drawn points have nowhere to go, so save
            // does nothing.
            if (picFrame != null && picFrame.Area != null) {
                int[][] coords = new int[vertexs.size()][2];
                for (int i = 0; i < vertexs.size(); i++) {
                    // Converts pixels back to device units and truncates: x = 540 in a 1080 px
                    // view gives 540 * 8192 / 1080 = 4096.
                    coords[i] = new int[]{(int) (vertexs.get(i).x * coordScale / drawAreaView.getWidth()), (int) (vertexs.get(i).y * coordScale / drawAreaView.getHeight())};
                }
                picFrame.Area.Coord = coords;
                picFrame.Area.Count = vertexs.size();
                showLoading();
                new Thread() {
                    @Override
                    public void run() {
                        DeviceCommandClient client = app.getDeviceClient();
                        // The request type is switched to 1 on the shared alarm, and then the
                        // whole object, not just the area, is serialized with Gson and sent.
                        AcMultiAlarmSettings.currentAlarm.setRequest_Type(1);
                        String inputJson = new Gson().toJson(AcMultiAlarmSettings.currentAlarm);
                        DevResponse response = client.callCustomFunc(connParams, 66051, inputJson.getBytes());
                        // Loading is hidden on the UI thread before the reply is examined,
                        // whatever the outcome.
                        runOnUiThread(() -> hideLoading());
                        if (response == null || response.ret == -1) {
                            runOnUiThread(() -> showToast(R.string.tsstr0723_connect_fail));
                        } else {
                            Cls0723ChannelInfoRep channelInfoRep = JSON.parseObject(response.responseJson, Cls0723ChannelInfoRep.class);
                            // Only a parsed result of 1 closes the screen; any other reply leaves
                            // the user on the drawing with no message.
                            if (channelInfoRep != null && channelInfoRep.getResult() == 1) {
                                runOnUiThread(() -> finish());
                            }
                        }
                        super.run();
                    }
                }.start();
            }
        }
    }

    public void showDirectionDialog() {
        // Reads the picture frame from the shared alarm rather than from tripWireEnable, and needs
        // the whole chain to be non-null.
        if (AcMultiAlarmSettings.currentAlarm == null || AcMultiAlarmSettings.currentAlarm.getValue().getTripWire() == null || AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }
        MultiChannelAlarm.TripWirePicFrame picFrame = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame();
        // The dialog appears only when the frame type is positive and a direction is already set;
        // Direction is 1-based while the list index is 0-based, so direction 2 preselects the
        // second entry.
        if (picFrame.Type > 0 && picFrame.Area != null && picFrame.Area.Direction > 0) {
            String[] items = getResources().getStringArray(R.array.trip_wire_type2);
            if (items != null) {
                new AlertDialog.Builder(this).setTitle(R.string.wire_direction).setSingleChoiceItems(items, picFrame.Area.Direction - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the choice as index plus one; this changes only the in-memory
                        // area until the next save.
                        picFrame.Area.Direction = (which + 1);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.tsstr0723_cancel, null).show();

            }
        }

    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        app = (Nknet914MyApplication) getApplicationContext();
        super.onInit(savedInstanceState);
        playNode = (Cls0723PlayNode) getIntent().getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();
            // Snapshots sit in a folder named after the parent node id, and this channel's file is
            // the one whose path contains "DevChNo=" followed by the channel number.
            String snapPath = AppStorage.getSnapshotDir() + playNode.node.dwParentNodeId + "/";
            File file = new File(snapPath);
            if (file.exists()) {
                File[] fileAry = file.listFiles();
                if (fileAry != null) {
                    String snapPathStr = null;
                    for (int i = 0; i < fileAry.length; i++) {
                        String fileName = fileAry[i].toString();
                        // The channel number comes from parsing the node's connection parameters
                        // with its connection mode; the first matching file is used.
                        TDevNodeInfor infor = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
                        if (fileName.contains("DevChNo=" + infor.iChNo)) {
                            snapPathStr = fileName;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(snapPathStr)) {
                        drawAreaBackground.setImageBitmap(ImageUtil.decodeBitmap(snapPathStr));
                    }
                }
            }
        }
        if (AcMultiAlarmSettings.currentAlarm != null) {
            tripWireEnable = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire();
            // Runs loadTripWireArea 100 ms later on the view's thread; its scaling multiplies by
            // the view's width and height, which are 0 before layout, so a call made before layout
            // would put every vertex at the origin.
            drawAreaView.postDelayed(() -> {
                loadTripWireArea();
            }, 100);
        }
    }
}
