/*
 * Converts assessment submissions to and from JSON with Gson, turning the abstract block, section,
 * question, response and additional-item types into their concrete subclasses. The static
 * initializer builds configuredGson with one adapter per base type, and getSubmission and
 * getSubmissionString both go through it, so fields of those base types at any depth reach an
 * adapter. Each adapter reads an object into an untyped Map and takes its numeric "mBuildType". It
 * then re-encodes the map to JSON text and parses that text again as the matching subclass.
 * Writing dispatches on getBuildType() and hands the object to the plain gson instance.
 */
package com.melnofen.android.submissiondetail.helper;

import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.Block;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.Question;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextSection;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class AssessmentSubmissionGsonBuilderHelper {

    /**
     * Receives the five registrations below; configuredGson is created from it once, so anything
     * registered on it afterwards does not reach configuredGson.
     */
    public static GsonBuilder gsonBuilder;
    /**
     * Plain instance with no adapters registered; the write methods use it to serialize the
     * concrete subclass reflectively, so writing an object never comes back through the adapter
     * for its base type.
     */
    public static Gson gson;
    /**
     * Instance used for every read and by both public entry points; the adapters look it up when
     * they run, which is after the static block has assigned it.
     */
    public static Gson configuredGson;

    static {
        gsonBuilder = new GsonBuilder();
        gson = new Gson();

        // Each registration binds the exact base class, so only a field declared as that type, for
        // example Block, is decoded by its adapter; all five must be added before create() is
        // called.
        gsonBuilder.registerTypeAdapter(Block.class, new BlockAdapter());
        gsonBuilder.registerTypeAdapter(Question.class, new QuestionAdapter());
        gsonBuilder.registerTypeAdapter(Response.class, new ResponseAdapter());
        gsonBuilder.registerTypeAdapter(Section.class, new SectionAdapter());
        gsonBuilder.registerTypeAdapter(AdditionalContent.AdditionalItem.class, new AdditionalItemAdapter());
        configuredGson = gsonBuilder.create();
    }

    /**
     * Parses a whole submission document; the adapters resolve every nested base-type value to a
     * subclass during this single call.
     */
    public static Submission getSubmission(String submissionJson) {
        return configuredGson.fromJson(submissionJson, Submission.class);
    }

    /**
     * Any exception thrown while serializing is printed and an empty string is returned instead of
     * propagating to the caller.
     */
    public static String getSubmissionString(Submission submission) {
        String submissionStr = "";
        try {
            submissionStr = configuredGson.toJson(submission, Submission.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return submissionStr;
    }

    // Each adapter picks the concrete subclass from the "mBuildType" field.
    public static class BlockAdapter extends TypeAdapter<Block> {
        /**
         * Writes the block as the subclass its build type names; the cast requires the runtime
         * object to be that subclass.
         */
        @Override
        public void write(JsonWriter out, Block value) throws IOException {
            if (value.getBuildType() == Block.TYPE_FILE) {
                gson.getAdapter(FileBlock.class).write(out, (FileBlock) value);
            } else if (value.getBuildType() == Block.TYPE_TEXT) {
                gson.getAdapter(TextBlock.class).write(out, (TextBlock) value);
            }
        }

        @Override
        public Block read(JsonReader reader) throws IOException {
            Block block = null;
            // Consumes the whole current JSON value from the reader; a JSON null yields a null
            // map, which is returned as is.
            Map readData = configuredGson.fromJson(reader, Map.class);
            if (readData == null) {
                return null;
            }
            // Gson holds JSON numbers in an untyped Map as Double, so a build type of 2 arrives as
            // 2.0: toString gives "2.0", parseDouble gives 2.0 and the int cast gives 2. A quoted
            // "2" reaches the same result.
            String buildTypeStr = readData.get("mBuildType").toString();
            int buildType = (int) Double.parseDouble(buildTypeStr);
            // The map is turned back into JSON text so that the chosen subclass can be parsed with
            // configuredGson, which sends its own nested base-type fields through these adapters
            // again.
            String updatedJsonString = configuredGson.toJson(readData);
            if (buildType == Block.TYPE_TEXT) {
                block = configuredGson.fromJson(updatedJsonString, TextBlock.class);
            } else if (buildType == Block.TYPE_FILE) {
                block = configuredGson.fromJson(updatedJsonString, FileBlock.class);
            }
            // Stays null when the build type matches neither constant.
            return block;
        }

    }

    /**
     * Uses the same map, build-type and re-parse steps as BlockAdapter, choosing among the text,
     * file and question section classes by the Section constants.
     */
    public static class SectionAdapter extends TypeAdapter<Section> {
        @Override
        public void write(JsonWriter out, Section value) throws IOException {
            // Each Section constant selects one subclass, and the cast requires the object to be
            // that subclass.
            if (value.getBuildType() == Section.TYPE_TEXT) {
                gson.getAdapter(TextSection.class).write(out, (TextSection) value);
            } else if (value.getBuildType() == Section.TYPE_FILE) {
                gson.getAdapter(FileSection.class).write(out, (FileSection) value);
            } else if (value.getBuildType() == Section.TYPE_QUESTION) {
                gson.getAdapter(QuestionSection.class).write(out, (QuestionSection) value);
            }
        }

        @Override
        public Section read(JsonReader reader) throws IOException {
            Section section = null;
            Map readData = configuredGson.fromJson(reader, Map.class);
            if (readData == null) {
                return null;
            }
            String buildTypeStr = readData.get("mBuildType").toString();
            int buildType = (int) Double.parseDouble(buildTypeStr);
            String updatedJsonString = configuredGson.toJson(readData);
            if (buildType == Section.TYPE_TEXT) {
                section = configuredGson.fromJson(updatedJsonString, TextSection.class);
            } else if (buildType == Section.TYPE_FILE) {
                section = configuredGson.fromJson(updatedJsonString, FileSection.class);
            } else if (buildType == Section.TYPE_QUESTION) {
                section = configuredGson.fromJson(updatedJsonString, QuestionSection.class);
            }
            return section;
        }
    }

    /**
     * Chooses among essay, multiple-choice and multiple-answer questions by the same steps; a
     * build type matching none of the three reads as null.
     */
    public static class QuestionAdapter extends TypeAdapter<Question> {
        @Override
        public void write(JsonWriter out, Question value) throws IOException {
            if (value.getBuildType() == Question.QUESTION_TYPE_ESSAY) {
                gson.getAdapter(EssayQuestion.class).write(out, (EssayQuestion) value);
            } else if (value.getBuildType() == Question.QUESTION_TYPE_MUTIPLE_CHOICE) {
                gson.getAdapter(MultipleChoiceQuestion.class).write(out, (MultipleChoiceQuestion) value);
            } else if (value.getBuildType() == Question.QUESTION_TYPE_MUTIPLE_ANSWER) {
                gson.getAdapter(MultipleAnswerQuestion.class).write(out, (MultipleAnswerQuestion) value);
            }
        }

        @Override
        public Question read(JsonReader reader) throws IOException {
            Question question = null;
            Map readData = configuredGson.fromJson(reader, Map.class);
            if (readData == null) {
                return null;
            }
            String buildTypeStr = readData.get("mBuildType").toString();
            int buildType = (int) Double.parseDouble(buildTypeStr);
            String updatedJsonString = configuredGson.toJson(readData);
            if (buildType == Question.QUESTION_TYPE_ESSAY) {
                question = configuredGson.fromJson(updatedJsonString, EssayQuestion.class);
            } else if (buildType == Question.QUESTION_TYPE_MUTIPLE_CHOICE) {
                question = configuredGson.fromJson(updatedJsonString, MultipleChoiceQuestion.class);
            } else if (buildType == Question.QUESTION_TYPE_MUTIPLE_ANSWER) {
                question = configuredGson.fromJson(updatedJsonString, MultipleAnswerQuestion.class);
            }
            return question;
        }
    }

    /**
     * Mirrors QuestionAdapter for responses, comparing against the QUESTION_TYPE constants
     * declared on Response.
     */
    public static class ResponseAdapter extends TypeAdapter<Response> {
        @Override
        public void write(JsonWriter out, Response value) throws IOException {
            if (value.getBuildType() == Response.QUESTION_TYPE_ESSAY) {
                gson.getAdapter(EssayResponse.class).write(out, (EssayResponse) value);
            } else if (value.getBuildType() == Response.QUESTION_TYPE_MUTIPLE_CHOICE) {
                gson.getAdapter(MultipleChoiceResponse.class).write(out, (MultipleChoiceResponse) value);
            } else if (value.getBuildType() == Response.QUESTION_TYPE_MUTIPLE_ANSWER) {
                gson.getAdapter(MultipleAnswerResponse.class).write(out, (MultipleAnswerResponse) value);
            }
        }

        @Override
        public Response read(JsonReader reader) throws IOException {
            Response response = null;
            Map readData = configuredGson.fromJson(reader, Map.class);
            if (readData == null) {
                return null;
            }
            String buildTypeStr = readData.get("mBuildType").toString();
            int buildType = (int) Double.parseDouble(buildTypeStr);
            String updatedJsonString = configuredGson.toJson(readData);
            if (buildType == Response.QUESTION_TYPE_ESSAY) {
                response = configuredGson.fromJson(updatedJsonString, EssayResponse.class);
            } else if (buildType == Response.QUESTION_TYPE_MUTIPLE_CHOICE) {
                response = configuredGson.fromJson(updatedJsonString, MultipleChoiceResponse.class);
            } else if (buildType == Response.QUESTION_TYPE_MUTIPLE_ANSWER) {
                response = configuredGson.fromJson(updatedJsonString, MultipleAnswerResponse.class);
            }
            return response;
        }

    }

    /**
     * Handles the AdditionalItem class nested in AdditionalContent, choosing the text or file item
     * class; it is registered under that nested class, so only fields declared with exactly that
     * type reach it.
     */
    public static class AdditionalItemAdapter extends TypeAdapter<AdditionalContent.AdditionalItem> {
        @Override
        public void write(JsonWriter out, AdditionalContent.AdditionalItem value) throws IOException {
            if (value.getBuildType() == AdditionalContent.AdditionalItem.ADDITIONAL_ITEM_TEXT) {
                gson.getAdapter(AdditionalContent.TextAdditionalItem.class).write(out, (AdditionalContent.TextAdditionalItem) value);
            } else if (value.getBuildType() == AdditionalContent.AdditionalItem.ADDITIONAL_ITEM_FILE) {
                gson.getAdapter(AdditionalContent.FileAdditionalItem.class).write(out, (AdditionalContent.FileAdditionalItem) value);
            }
        }

        @Override
        public AdditionalContent.AdditionalItem read(JsonReader reader) throws IOException {
            AdditionalContent.AdditionalItem additionalItem = null;
            Map readData = configuredGson.fromJson(reader, Map.class);
            if (readData == null) {
                return null;
            }
            String buildTypeStr = readData.get("mBuildType").toString();
            int buildType = (int) Double.parseDouble(buildTypeStr);
            String updatedJsonString = configuredGson.toJson(readData);
            if (buildType == AdditionalContent.AdditionalItem.ADDITIONAL_ITEM_TEXT) {
                additionalItem = configuredGson.fromJson(updatedJsonString, AdditionalContent.TextAdditionalItem.class);
            } else if (buildType == AdditionalContent.AdditionalItem.ADDITIONAL_ITEM_FILE) {
                additionalItem = configuredGson.fromJson(updatedJsonString, AdditionalContent.FileAdditionalItem.class);
            }
            return additionalItem;
        }
    }
}
