/*
 * Shows the account's top-level devices and opens live view, settings or the edit screen from
 * them. loadDevices asks the application to reload its play nodes, keeps the DVRs and the cameras
 * that are devices of their own, and refreshes the adapter. It runs from initData, from pull-down
 * and from EventBus device and node change events delivered on the main thread. channels expands a
 * device into its child nodes for the play screen. The EventBus registration made in initView is
 * paired with the unregistration in onDestroyView.
 */
package com.CalriLor.app.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.alarm.multi.ListManagerBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.tsDevice.list.Nknet914CameraSetActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914DvrSetActivity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914ModifyDeviceActivity;
import com.CalriLor.app.ui.Nknet914ScanQRCodeActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914ChooseAddDevActivity;
import com.CalriLor.app.ui.play.Nknet914PlayActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import core.app.common.event.NodeChangedEvent;
import core.base.common.event.DeviceChangedEvent;
import lib.core.ui.BaseFragment;

/**
 * Device list tab: the signed-in account's devices (DVRs and cameras; a DVR's channels are not
 * rows of their own) from the platform. Pulling down, or a device renamed, changed or deleted,
 * loads them again; a tap opens live view, and the start button live view of them all. A row's
 * settings button opens the camera settings (a camera of its own) or the device settings; a long
 * press opens the device's edit screen. The add button adds a device; the scan button reads a
 * device's code for its super password.
 */
public class Nknet914DeviceListFragment extends BaseFragment {
    /**
     * Bound to the fragment's root view in initView; loadDevices uses it to stop the spinner.
     */
    public ListManagerBinding binding;
    /**
     * The adapter's backing list; positions in the click and long-press listeners index it.
     */
    public final List<Cls0723PlayNode> devices = new ArrayList<>();
    private ArrayAdapter<Cls0723PlayNode> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_list_manager;
    }

    @Override
    public void initView(View view) {
        binding = ListManagerBinding.bind(view);
        // Overrides getView so each row shows the node's name and gets a settings button for that
        // node.
        adapter = new ArrayAdapter<Cls0723PlayNode>(requireContext(), R.layout.lay_ts0723item_device, R.id.tsid0723_tv_device_name, devices) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super fills the name view from the node's toString and reuses convertView; the
                // next line replaces that text with getName.
                View row = super.getView(position, convertView, parent);
                Cls0723PlayNode node = getItem(position);
                ((TextView) row.findViewById(R.id.tsid0723_tv_device_name)).setText(node.getName());
                // Set again on every bind because rows are recycled, so the button always acts on
                // the node currently in that row.
                row.findViewById(R.id.tsid0723_btn_device_set).setOnClickListener(v -> {
                    if (node.isFullCamera()) {
                        Nknet914CameraSetActivity.launch(requireActivity(), node);
                    } else {
                        Nknet914DvrSetActivity.start(requireActivity(), node);
                    }
                });
                return row;
            }
        };
        binding.listView.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(this::loadDevices);
        binding.addButton.setOnClickListener(v -> Nknet914ChooseAddDevActivity.launch(requireActivity()));
        binding.scanPwdButton.setOnClickListener(v -> Nknet914ScanQRCodeActivity.startScan(requireActivity()));
        // Live view of one device opens with its channels, or with the device itself when it has
        // none.
        binding.listView.setOnItemClickListener((parent, row, position, id) -> Nknet914PlayActivity.startWithNodes(requireContext(), channels(devices.get(position))));
        // Gathers the channels of every listed device, in list order, into one multi-select live
        // view.
        binding.startLiveviewButton.setOnClickListener(v -> {
            ArrayList<Cls0723PlayNode> nodes = new ArrayList<>();
            for (Cls0723PlayNode device : devices) {
                nodes.addAll(channels(device));
            }
            Nknet914PlayActivity.startMultiSelect(requireContext(), nodes);
        });
        // Returning true consumes the long press, so the normal tap handler does not fire as well.
        binding.listView.setOnItemLongClickListener((parent, row, position, id) -> {
            Nknet914ModifyDeviceActivity.startActivityWithNode(requireActivity(), devices.get(position));
            return true;
        });
        // Registered only after binding and adapter exist, because the event handlers call
        // loadDevices, which uses both.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is destroyed, so no event reaches a fragment without views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChanged(DeviceChangedEvent event) {
        loadDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNodeChanged(NodeChangedEvent event) {
        loadDevices();
    }

    /** What live view shows of a device: a DVR's channel nodes, or the camera itself. */
    private ArrayList<Cls0723PlayNode> channels(Cls0723PlayNode device) {
        ArrayList<Cls0723PlayNode> channels = new ArrayList<>();
        for (Cls0723PlayNode node : ((Nknet914MyApplication) requireActivity().getApplication()).getPlayNodes()) {
            if (node.getParentId().equals(device.getNodeId())) {
                channels.add(node);
            }
        }
        if (channels.isEmpty()) {
            channels.add(device);
        }
        return channels;
    }

    @Override
    public void initData() {
        loadDevices();
    }

    /** Reloads the node list; when the platform refuses, the old list stays and a message shows. */
    public void loadDevices() {
        Nknet914MyApplication app = (Nknet914MyApplication) requireActivity().getApplication();
        // On failure the message shows, but the list is still rebuilt below from the nodes the
        // application already holds.
        if (!app.reloadPlayNodes()) {
            showMessage(R.string.tsstr0723_device_list_fail);
        }
        devices.clear();
        for (Cls0723PlayNode node : app.getPlayNodes()) {
            // Keeps nodes that are not cameras (DVRs) and full cameras; a DVR's channel is a
            // camera but not a full camera, so it is left out.
            if (!node.isCamera() || node.isFullCamera()) {
                devices.add(node);
            }
        }
        adapter.notifyDataSetChanged();
        // Stops the pull-down spinner on success and on failure alike.
        binding.swipeContainer.setRefreshing(false);
    }
}
