/*
 * A plain model row for one device preset; Lombok generates the accessors for every field.
 */
package app.db.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import lombok.Getter;
import lombok.Setter;

/**
 * A preset position of a device, stored in the Cls0723PrePoint table by PrePointModelAdapter. The
 * snapshot path is the one field imagePath; getImgPath/setImgPath are the names live view uses.
 * isDefault, editMode and checked are screen state only.
 */
@Getter
@Setter
public class PrePoint extends BaseModel {
    private long id;
    private String devId;
    private String imagePath;
    private String name;
    /**
     * A serNum of 99 is shown as the guard position by PrePointAdapter; any other value is shown
     * as its number.
     */
    private int serNum;
    private boolean isDefault;
    private boolean editMode;
    private boolean checked;

    public String getImgPath() { return imagePath; }

    public void setImgPath(String imgPath) { imagePath = imgPath; }
}
