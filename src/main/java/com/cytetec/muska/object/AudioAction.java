/*
 * Carries an audio command string, opcao, together with the detail chosen by the constructor used:
 * a provider, a list position or a subscription-ended flag. type and the destroy flag are set only
 * through setters. position defaults to 0 and both flags to false, so a receiver cannot tell an
 * explicit position 0 from one that was never set.
 */
package com.cytetec.muska.object;

public class AudioAction {
    private String opcao;
    private String provider;
    private String type;
    int position=0;
    private boolean isSubscriptionsEnd = false;
    private boolean isDestroy=false;


    public AudioAction(String opcao) {
        this.opcao = opcao;
    }

    public AudioAction(String opcao, boolean isSubscriptionsEnd) {
        this.opcao = opcao;


        this.isSubscriptionsEnd = isSubscriptionsEnd;
    }

    public AudioAction(String opcao, String provider) {
        this.opcao = opcao;
        this.provider = provider;
    }

    public AudioAction(String opcao, int position) {
        this.opcao = opcao;
        this.position = position;
    }

    public AudioAction() {
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    /**
     * The parameter is named closed but sets the isDestroy flag.
     */
    public void setDestroy(boolean closed) {
        this.isDestroy = closed;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getOpcao() {
        return opcao;
    }

    public void setOpcao(String opcao) {
        this.opcao = opcao;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public boolean isSubscriptionsEnd() {
        return isSubscriptionsEnd;
    }

    public void setSubscriptionsEnd(boolean subscriptionsEnd) {
        isSubscriptionsEnd = subscriptionsEnd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
