/*
 * Groups independent single-method implementations that share no state and do not call one
 * another. It reads a system setting, logs cache read errors, rebuilds a subtitle track from a
 * Bundle, and reads a JSON rollout assignment that contains a nested variant object. It also turns
 * legacy KMS AEAD parameters into a Tink key template and parses an XAES-GCM template back into
 * parameters. The serialize and parse methods cover different key types, so neither undoes the
 * other; TypeAdapterC holds the opposite directions.
 */
package adapter;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.JsonReader;

import app.diagnostics.Logger;
import app.effects.DisposableWebViewEffect;
import app.functions.ValueConsumer;
import app.torrevo.KeyTemplate;
import app.torrevo.KmsAeadKeyFormat;
import app.torrevo.XAesGcmKeyFormat;
import app.keys.KmsAeadVariantConverter;
import app.keys.LegacyKmsAeadParameters;
import app.keys.XAesGcmParameters;
import app.keyvariants.XAesGcmVariantConverter;
import app.media.MediaItem;
import app.media.RendererViewFactory;
import app.player.SkipShownCallback;
import app.primitives.Parameters;
import app.report.RolloutAssignment;
import app.report.TemplateVariantId;
import app.serialization.ParametersParser;
import app.serialization.ParametersSerializer;
import app.serialization.SerializedParameters;
import app.ui.SkipButtonCollector;

import com.applovin.impl.sdk.m;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class TypeAdapterB implements AddRouletteAdapter.JsonValueReader, m.d_2, ParametersSerializer.SerializeFunction,
        ParametersParser.ParseFunction, RendererViewFactory.Creator, SkipShownCallback.Invocation, ValueConsumer {

    @Override
    public String a(ContentResolver resolver, String name) {
        // Reads the Settings.System table, whereas TypeAdapterC reads Settings.Secure. It returns
        // null when no setting has that name.
        return Settings.System.getString(resolver, name);
    }

    @Override
    public void accept(Object error) {
        // The argument must be a Throwable or the cast throws. Only its message is logged, so a
        // null message appears as the text "null" after the prefix.
        Logger.error("Cache read error: " + ((Throwable)error).getMessage());
    }

    @Override
    public RendererViewFactory fromBundle(Bundle bundle) {
        // The URI is the only required entry, and a missing one throws before any other key is
        // read. The string fields may be null, and both flag sets default to 0.
        Uri uri = (Uri)bundle.getParcelable(MediaItem.SubtitleTrack.KEY_URI);
        if(uri == null) {
            throw new NullPointerException();
        }
        String mimeType = bundle.getString(MediaItem.SubtitleTrack.KEY_MIME_TYPE);
        String language = bundle.getString(MediaItem.SubtitleTrack.KEY_LANGUAGE);
        int selectionFlags = bundle.getInt(MediaItem.SubtitleTrack.KEY_SELECTION_FLAGS, 0);
        int roleFlags = bundle.getInt(MediaItem.SubtitleTrack.KEY_ROLE_FLAGS, 0);
        String label = bundle.getString(MediaItem.SubtitleTrack.KEY_LABEL);
        String id = bundle.getString(MediaItem.SubtitleTrack.KEY_ID);
        // The builder's fields are written directly, and the track is then constructed from the
        // builder itself.
        MediaItem.SubtitleTrack.Builder builder = new MediaItem.SubtitleTrack.Builder();
        builder.uri = uri;
        builder.mimeType = mimeType;
        builder.language = language;
        builder.selectionFlags = selectionFlags;
        builder.roleFlags = roleFlags;
        builder.label = label;
        builder.id = id;
        return new MediaItem.SubtitleTrack(builder);
    }

    @Override
    public SerializedParameters serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Any other Parameters type makes this cast throw ClassCastException.
        LegacyKmsAeadParameters kmsParameters = (LegacyKmsAeadParameters)parameters;
        KeyTemplate.Builder templateBuilder = KeyTemplate.newBuilder();
        // This type URL must match the one the KMS AEAD parser checks, as
        // TypeAdapterC.parseParameters does.
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        GeneratedMessageLite.Builder formatBuilder = KmsAeadKeyFormat.newBuilder();
        String keyUri = kmsParameters.keyUri;
        formatBuilder.f();
        // The format message carries only the key URI, and its encoded bytes become the template
        // value.
        KmsAeadKeyFormat.setKeyUri((KmsAeadKeyFormat)formatBuilder.b, keyUri);
        templateBuilder.setValue(((KmsAeadKeyFormat)formatBuilder.c()).toByteString());
        // The parameters' variant is mapped to the template's output prefix type.
        templateBuilder.setOutputPrefixType(KmsAeadVariantConverter.toProto(kmsParameters.variant));
        return SerializedParameters.of(templateBuilder.c());
    }

    @Override
    public Parameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        XAesGcmKeyFormat format;
        KeyTemplate template = serialization.keyTemplate;
        // A template for any other key type is rejected with IllegalArgumentException before its
        // value bytes are touched.
        if(!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        try {
            // Protobuf decoding errors are rethrown as GeneralSecurityException, with the original
            // exception kept as the cause.
            format = XAesGcmKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.a());
        }
        catch(InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
        }
        // Any nonzero version, e.g. 1, is refused; only version 0 formats become parameters.
        if(format.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        // Only the output prefix variant and the salt size from the nested params reach the
        // result.
        return XAesGcmParameters.create(XAesGcmVariantConverter.fromProto(template.getOutputPrefixType()), format.getParams().getSaltSize());
    }

    /**
     * The body only casts and calls getClass: a listener that is not a DisposableWebViewEffect
     * throws ClassCastException, and a null one throws NullPointerException.
     */
    @Override
    public void invoke(Object listener) {
        ((DisposableWebViewEffect)listener).getClass();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // The top-level fields are only written to the builder and are not checked here; only the
        // nested variant's ids are validated in this method.
        RolloutAssignment.Builder builder = new RolloutAssignment.Builder();
        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            switch(name) {
                case "parameterKey": {
                    String parameterKey = reader.nextString();
                    if(parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = parameterKey;
                    break;
                }
                case "parameterValue": {
                    String parameterValue = reader.nextString();
                    if(parameterValue == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = parameterValue;
                    break;
                }
                // rolloutVariant is a nested object parsed in place. Both of its ids are required,
                // and unknown keys inside it are skipped.
                case "rolloutVariant": {
                    String rolloutId = null;
                    String variantId = null;
                    reader.beginObject();
                    while(reader.hasNext()) {
                        String variantField = reader.nextName();
                        switch(variantField) {
                            case "rolloutId": {
                                rolloutId = reader.nextString();
                                if(rolloutId == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                                break;
                            }
                            case "variantId": {
                                variantId = reader.nextString();
                                if(variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                                break;
                            }
                            default: {
                                reader.skipValue();
                            }
                        }
                    }
                    reader.endObject();
                    // e.g. a variant with only rolloutId throws with " variantId" listed, which
                    // ends the whole read, not just the variant.
                    if(rolloutId == null || variantId == null) {
                        StringBuilder missing = new StringBuilder();
                        if(rolloutId == null) {
                            missing.append(" rolloutId");
                        }
                        if(variantId == null) {
                            missing.append(" variantId");
                        }
                        throw new IllegalStateException(SkipButtonCollector.withPrefix(missing, "Missing required properties:"));
                    }
                    builder.variant = new TemplateVariantId(rolloutId, variantId);
                    break;
                }
                case "templateVersion": {
                    // Bit 0 of setFlags records that templateVersion was seen, because a long has
                    // no null to mark absence; reading 0 still sets the bit.
                    builder.templateVersion = reader.nextLong();
                    builder.setFlags = (byte)(builder.setFlags | 1);
                    break;
                }
                default: {
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return builder.build();
    }
}
