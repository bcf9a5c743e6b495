/*
 * Builds the option lists for a caption text editor: eighteen colors, two weights and five sizes,
 * each entry a TextEditBean holding a key and a status flag, with exactly one entry per list
 * marked true. The constructor fills colorList, degreeList and sizeList, while fontList is not
 * filled there and stays null until setFontList supplies a list. Each list comes from a loop whose
 * index selects a switch case, so list order follows case order.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.ArrayList;
import java.util.List;

public class CaptionTextEditBean {
    private List<TextEditBean> fontList;
    private List<TextEditBean> colorList;
    private List<TextEditBean> degreeList;
    private List<TextEditBean> sizeList;
    /**
     * Each builder assigns a fresh ArrayList, so every CaptionTextEditBean gets lists that are
     * independent of other instances.
     */
    public CaptionTextEditBean(){
        initColor();
        initDegree();
        initSize();
    }
    public List<TextEditBean> getFontList() {
        return fontList;
    }

    public void setFontList(List<TextEditBean> fontList) {
        this.fontList = fontList;
    }

    /**
     * Returns the live list, so changing an entry's status through it changes this object's state.
     */
    public List<TextEditBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<TextEditBean> colorList) {
        this.colorList = colorList;
    }

    public List<TextEditBean> getDegreeList() {
        return degreeList;
    }

    public void setDegreeList(List<TextEditBean> degreeList) {
        this.degreeList = degreeList;
    }

    public List<TextEditBean> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<TextEditBean> sizeList) {
        this.sizeList = sizeList;
    }
    private void initFont(){
        fontList = new ArrayList<>();
        for (int i = 0;i<4;i++){
            TextEditBean textEditBean = new TextEditBean();
            switch (i){
                case 0:
                    textEditBean.setKey("正楷");
                    textEditBean.setStatus(true);

                    break;
                case 1:
                    textEditBean.setKey("黑体");
                    textEditBean.setStatus(false);
                    break;
                case 2:
                    textEditBean.setKey("苹方");
                    textEditBean.setStatus(false);
                    break;
                case 3:
                    textEditBean.setKey("思源黑体");
                    textEditBean.setStatus(false);
                    break;
            }
            fontList.add(textEditBean);
        }
    }
    private void initColor(){
        colorList = new ArrayList<>();
        // The bound 18 matches cases 0 to 17; raising it without adding cases would append entries
        // with no key or color string set.
        for (int i =0;i<18;i++){
            TextEditBean textEditBean = new TextEditBean();
            switch (i){
                case 0:
                    // Each color is stored twice, as an ARGB int key and as the same value in a
                    // lowercase "#aarrggbb" string, for example 0xFF808080 paired with
                    // "#ff808080", so edit both together to keep them equal.
                    textEditBean.setKey(0xFFFFFFFF);
                    // Index 0 is the only color with status true; the other seventeen start false.
                    textEditBean.setStatus(true);
                    textEditBean.setColorStr("#ffffffff");
                    break;
                case 1:
                    textEditBean.setKey(0xFF808080);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ff808080");
                    break;
                case 2:
                    textEditBean.setKey(0xFF000000);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ff000000");
                    break;
                case 3:
                    textEditBean.setKey(0xFFFF8A80);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffff8a80");
                    break;
                case 4:
                    textEditBean.setKey(0xFFFA2A2D);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#fffa2a2d");
                    break;
                case 5:
                    textEditBean.setKey(0xFFB71C1C);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffb71c1c");
                    break;
                case 6:
                    textEditBean.setKey(0xFFFED17F);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#fffed17f");
                    break;
                case 7:
                    textEditBean.setKey(0xFFFF8B40);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffff8b40");
                    break;
                case 8:
                    textEditBean.setKey(0xFFFF3D00);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffff3d00");
                    break;
                case 9:
                    textEditBean.setKey(0xFFFFEA01);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffffea01");
                    break;
                case 10:
                    textEditBean.setKey(0xFFFFBB01);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffffbb01");
                    break;
                case 11:
                    textEditBean.setKey(0xFF8CD500);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ff8cd500");
                    break;
                case 12:
                    textEditBean.setKey(0xFF238726);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ff238726");
                    break;
                case 13:
                    textEditBean.setKey(0xFF55B9BD);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ff55b9bd");
                    break;
                case 14:
                    textEditBean.setKey(0xFF7667FF);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ff7667ff");
                    break;
                case 15:
                    textEditBean.setKey(0xFF8A2BE2);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ff8a2be2");
                    break;
                case 16:
                    textEditBean.setKey(0xFFCB62FF);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffcb62ff");
                    break;
                case 17:
                    textEditBean.setKey(0xFFD536D9);
                    textEditBean.setStatus(false);
                    textEditBean.setColorStr("#ffd536d9");
                    break;
            }

            // Entries are added after the switch in loop order, so the list index equals i.
            colorList.add(textEditBean);
        }
    }
    /**
     * Two weight options, bold (粗体) at index 0 marked true and standard (标准) at index 1 marked
     * false; the keys here are strings, unlike the int keys in the color and size lists.
     */
    private void initDegree(){
        degreeList = new ArrayList<>();
        for (int i = 0;i<2;i++){
            TextEditBean textEditBean = new TextEditBean();
            switch (i){
                case 0:
                    textEditBean.setKey("粗体");
                    textEditBean.setStatus(true);
                    break;
                case 1:
                    textEditBean.setKey("标准");
                    textEditBean.setStatus(false);
                    break;
            }
            degreeList.add(textEditBean);
        }
    }
    /**
     * Five sizes stepping by 2 from 14 to 22; the middle one, 18 at index 2, is the only entry
     * marked true, unlike the color and weight lists where index 0 carries the mark.
     */
    private void initSize(){
        sizeList = new ArrayList<>();
        // The bound 5 matches cases 0 to 4, so adding a size needs both a new case and a larger
        // bound.
        for (int i = 0;i<5;i++){
            TextEditBean textEditBean = new TextEditBean();
            switch (i){
                case 0:
                    textEditBean.setKey(14);
                    textEditBean.setStatus(false);
                    break;
                case 1:
                    textEditBean.setKey(16);
                    textEditBean.setStatus(false);
                    break;
                case 2:
                    textEditBean.setKey(18);
                    textEditBean.setStatus(true);
                    break;
                case 3:
                    textEditBean.setKey(20);
                    textEditBean.setStatus(false);
                    break;
                case 4:
                    textEditBean.setKey(22);
                    textEditBean.setStatus(false);
                    break;

            }
            sizeList.add(textEditBean);
        }
    }

}
