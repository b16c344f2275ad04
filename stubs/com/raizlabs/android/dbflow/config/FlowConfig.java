package com.raizlabs.android.dbflow.config;
public class FlowConfig { public static class Builder { public Builder(android.content.Context c){} public Builder openDatabasesOnInit(boolean b){return this;} public FlowConfig build(){return new FlowConfig();} } }
