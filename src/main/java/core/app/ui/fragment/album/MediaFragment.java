/*
 * Lists the files under a subclass's folder, walked recursively, and lets the user filter them by
 * device prefix and by modification day, pick some in edit mode, and delete or share them.
 * Subclasses supply the folder, the page index and the share MIME type. The files and selected
 * collections are shared by the adapter, the filters and the EventBus handlers; load rebuilds
 * files and trims selected, and every path that changes either refreshes the list. The fragment
 * listens on EventBus only while its view exists.
 */
package core.app.ui.fragment.album;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.alarm.multi.MediaFragmentBinding;
import core.app.ui.event.DeleteEvent;
import core.app.ui.event.ModeEvent;
import core.app.ui.event.SelectEvent;
import core.app.ui.event.ShareEvent;

/**
 * One album page: the files of a folder, newest first, filtered by device (the name's part before
 * the last '_') and by day. In edit mode rows can be picked; the album tab's select, delete and
 * share events for this page act on them.
 */
public abstract class MediaFragment extends Fragment {
    public MediaFragmentBinding binding;
    /**
     * What the list shows, in display order; the adapter reads positions straight from it, so only
     * load should change it.
     */
    public final List<File> files = new ArrayList<>();
    /**
     * Kept a subset of files by load; a LinkedHashSet keeps insertion order, which fixes the order
     * that delete and share walk it in.
     */
    public final Set<File> selected = new LinkedHashSet<>();
    public boolean editMode;
    /**
     * null means every device; otherwise only files whose prefix equals it exactly are listed.
     */
    public String device;
    /**
     * null means every day; only the calendar date of a file's modification time is compared.
     */
    public Date day;

    /** The album page index this fragment answers to. */
    protected abstract int page();

    protected abstract File folder();

    protected abstract String mimeType();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaFragmentBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new Adapter());
        binding.deviceFilterText.setOnClickListener(v -> chooseDevice());
        binding.timeFilterText.setOnClickListener(v -> chooseDay());
        // Registered together with the view and unregistered in onDestroyView, so the handlers
        // that touch binding never run without it.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /** Lists the files again each time the page shows, so a snapshot or recording made meanwhile is there. */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private static String deviceOf(File file) {
        String name = file.getName();
        // Cuts at the last underscore, so front_door_1712.jpg belongs to front_door, and a name
        // without one falls under the empty device.
        return name.contains("_") ? name.substring(0, name.lastIndexOf('_')) : "";
    }

    private File[] all() {
        List<File> all = new ArrayList<>();
        collect(folder(), all);
        return all.toArray(new File[0]);
    }

    /** The folder's files, and those of its subfolders (snapshots are kept per parent node). */
    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder; that case is treated as empty,
        // so such a folder shows no rows.
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    public void load() {
        files.clear();
        // Both sides are rendered as yyyyMMdd in local time, so files modified at 23:59 and at
        // 00:01 the next morning fall on different days.
        CharSequence wanted = day == null ? null : DateFormat.format("yyyyMMdd", day);
        for (File file : all()) {
            if ((device == null || device.equals(deviceOf(file)))
                    && (wanted == null || wanted.toString().equals(DateFormat.format("yyyyMMdd", file.lastModified()).toString()))) {
                files.add(file);
            }
        }
        // Sorted by modification time, descending, after filtering, so the newest file is row 0.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Drops picks that were deleted or filtered out, which keeps the size comparison in
        // onSelectEvent meaningful.
        selected.retainAll(files);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void chooseDevice() {
        // A TreeSet sorts the names and removes duplicates; the names come from all files, not
        // just those shown.
        Set<String> devices = new TreeSet<>();
        for (File file : all()) {
            devices.add(deviceOf(file));
        }
        List<String> items = new ArrayList<>(devices);
        // The all-devices entry at position 0 shifts every name by one; the click handler maps 0
        // to null and reads the names from the same list, so the indexes line up.
        items.add(0, getString(R.string.tsstr0723_all_devices));
        new AlertDialog.Builder(getContext()).setItems(items.toArray(new String[0]), (dialog, which) -> {
            device = which == 0 ? null : items.get(which);
            binding.deviceFilterText.setText(items.get(which));
            load();
        }).show();
    }

    private void chooseDay() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.lay_ts0723layout_filte_time, null);
        PopupWindow popup = new PopupWindow(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        content.findViewById(R.id.tsid0723_tv_no_filte_time).setOnClickListener(v -> {
            day = null;
            binding.timeFilterText.setText(R.string.tsstr0723_no_filte_time);
            load();
            popup.dismiss();
        });
        ((MaterialCalendarView) content.findViewById(R.id.tsid0723_calendarView)).setOnDateChangedListener((widget, date, selected) -> {
            day = date.getDate();
            binding.timeFilterText.setText(DateFormat.format("yyyy-MM-dd", day));
            load();
            popup.dismiss();
        });
        popup.showAsDropDown(binding.filterArea);
    }

    @Subscribe
    public void onModeEvent(ModeEvent event) {
        // Not filtered by page: every registered page enters or leaves edit mode and loses its
        // picks.
        editMode = event.mode == 1;
        selected.clear();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Picks every file shown, or none when all are picked already. */
    @Subscribe
    public void onSelectEvent(SelectEvent event) {
        if (event.page != page()) {
            return;
        }
        // Because selected is a subset of files, equal sizes mean all are picked; with no files
        // both sizes are 0 and the tap clears nothing.
        if (selected.size() == files.size()) {
            selected.clear();
        } else {
            selected.addAll(files);
        }
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onDeleteEvent(DeleteEvent event) {
        if (event.page != page()) {
            return;
        }
        if (selected.isEmpty()) {
            Toast.makeText(getContext(), R.string.tsstr0723_select_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Deletes from disk only; load then lists the folder again, so the rows and picks follow
        // what is really left.
        for (File file : selected) {
            file.delete();
        }
        load();
    }

    @Subscribe
    public void onShareEvent(ShareEvent event) {
        if (event.page != page()) {
            return;
        }
        if (selected.isEmpty()) {
            Toast.makeText(getContext(), R.string.tsstr0723_select_first, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : selected) {
            // getUriForFile needs a provider with this authority whose paths cover the file;
            // otherwise it throws IllegalArgumentException.
            uris.add(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".FileProvider", file));
        }
        // The read grant lets the chosen app open the content URIs; every file shares the one MIME
        // type the subclass gives.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType(mimeType())
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.tsstr0723_share)));
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_ts0723item_media, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            File file = files.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tsid0723_tv_media_name)).setText(file.getName());
            ((TextView) holder.itemView.findViewById(R.id.tsid0723_tv_media_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", file.lastModified()));
            CheckBox check = holder.itemView.findViewById(R.id.tsid0723_cb_media);
            check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            check.setChecked(selected.contains(file));
            holder.itemView.setOnClickListener(v -> {
                // remove returns false when the file was not picked, so one tap toggles it;
                // outside edit mode nothing changes.
                if (editMode && !selected.remove(file)) {
                    selected.add(file);
                }
                // The position is read at click time because the position seen at bind time can be
                // stale after the list changes.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
