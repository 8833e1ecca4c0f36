package app.ui.screen;

import core.Unit;

import functions.Function1Callback;

import http.RequestBuilder;

import intrinsics.Intrinsics;

import layout.Placeable;

import navigation.ArgType;
import navigation.Argument;
import navigation.ArgumentBuilder;
import navigation.RouteOptionsBuilder;

import textinput.TextValue;

public final class RouteConfigLambda implements Function1Callback {
    public final int variant;

    public RouteConfigLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 1:
                Intrinsics.checkNotNullParameter((TextValue) obj, "it");
                return Unit.INSTANCE;
            case 2: {
                RequestBuilder builder = (RequestBuilder) obj;
                builder.path = "/app/api/v1/config/apiUrl";
                return Unit.INSTANCE;
            }
            case 3: {
                RequestBuilder builder = (RequestBuilder) obj;
                builder.path = "/app/api/v1/okm/getFlow";
                return Unit.INSTANCE;
            }
            case 4:
                Intrinsics.checkNotNullParameter((RouteOptionsBuilder) obj, "$this$navigate");
                return Unit.INSTANCE;
            default: {
                ArgumentBuilder argumentBuilder = (ArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(argumentBuilder, "$this$navArgument");
                ArgType type = ArgType.STRING_TYPE;
                Argument.Builder argument = argumentBuilder.builder;
                argument.type = (ArgType<Object>) (ArgType) type;
                argument.defaultValue = "";
                argument.defaultValuePresent = true;
                return Unit.INSTANCE;
            }
        }
    }
}
