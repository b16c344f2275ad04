/*
 * One entry of the menu list: type, icon and title are public and set by the constructor.
 * Selection is a private flag, changed only through setSelected.
 */
package com.CalriLorLibs.play;

/** An entry of live view's bottom menu: what it does, its icon and title, and whether it is selected. */
public class Cls0723MenuBean {
    public enum MenuType {
        OneScreen, FourScreen, NineScreen, SixteenScreen, HD, Playback, PTZ, Cloud, LightLamp, Privacy, Alerter
    }

    public MenuType type;
    public int icon;
    public String title;
    private boolean selected;

    public Cls0723MenuBean(MenuType type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
