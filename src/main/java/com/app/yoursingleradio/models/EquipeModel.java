/*
 * Holds one team member's name, show, three social links, description and photo name, which are
 * set and read only through the setters and getters below.
 */
package com.app.yoursingleradio.models;

/**
 * One team entry of the admin panel's list.
 */
public class EquipeModel {

    /**
     * These names are the same as the keys of the team JSON in the tests. A field that is never
     * set stays null, while a link with no value comes in the tests' data as an empty string;
     * img_equipe is a bare file name such as ana.png.
     */
    private String nome, programa, facebook, instagram, whatsapp, descricao, img_equipe;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getImg_equipe() {
        return img_equipe;
    }

    public void setImg_equipe(String img_equipe) {
        this.img_equipe = img_equipe;
    }
}
