/*
 * Shows eight game cards from fragment_game that share one click handler, openWebView. The handler
 * checks connectivity through NetworkConnection, maps the clicked card's id to an index.html under
 * the bundled html_games assets and a title, and starts LoadURLActivity with them as the "url" and
 * "title" extras. With no connection it shows a short toast and starts nothing.
 */
package com.calraren.htmleditor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.utilities.NetworkConnection;
import com.calraren.htmleditor.webview.LoadURLActivity;

public class GameFragment extends Fragment {

    CardView cardViewGame2048, cardViewGameFlipcard, cardViewGameHextris, cardViewGameMagicCube, cardViewGameRockpaperscissors, cardViewGameSudoku, cardViewGameTictactoe, cardViewGameTowerblocks;

    public GameFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);

        cardViewGame2048 = view.findViewById(R.id.cardview_game_2048);
        // Every card uses this same method reference, and openWebView tells them apart only by the
        // clicked view's id. A new game therefore needs both a listener here and a case in the
        // switch.
        cardViewGame2048.setOnClickListener(this::openWebView);

        cardViewGameFlipcard = view.findViewById(R.id.cardview_game_flipcard);
        cardViewGameFlipcard.setOnClickListener(this::openWebView);

        cardViewGameHextris = view.findViewById(R.id.cardview_game_hextris);
        cardViewGameHextris.setOnClickListener(this::openWebView);

        cardViewGameMagicCube = view.findViewById(R.id.cardview_game_cube);
        cardViewGameMagicCube.setOnClickListener(this::openWebView);

        cardViewGameRockpaperscissors = view.findViewById(R.id.cardview_game_rockpaperscissors);
        cardViewGameRockpaperscissors.setOnClickListener(this::openWebView);

        cardViewGameSudoku = view.findViewById(R.id.cardview_game_sudoku);
        cardViewGameSudoku.setOnClickListener(this::openWebView);

        cardViewGameTictactoe = view.findViewById(R.id.cardview_game_tictactoe);
        cardViewGameTictactoe.setOnClickListener(this::openWebView);

        cardViewGameTowerblocks = view.findViewById(R.id.cardview_game_towerblocks);
        cardViewGameTowerblocks.setOnClickListener(this::openWebView);


        return view;
    }

    public void openWebView(View view) {
        NetworkConnection connection = new NetworkConnection(requireActivity());
        // This check gates every launch. When it fails, control goes to the toast branch and no
        // intent is sent.
        if (connection.isNetworkConnected()) {
            // These defaults remain for any id not matched below. The folder stays empty, so the
            // URL becomes the bare html_games/ asset directory, and the title stays "HTML Game".
            String folder = "";
            String pageTitle = "HTML Game";
            switch (view.getId()) {
                case R.id.cardview_game_2048:
                    folder = "2048/index.html";
                    pageTitle = "2048";
                    break;
                case R.id.cardview_game_flipcard:
                    folder = "flipcard/index.html";
                    pageTitle = "Flipcard";
                    break;
                case R.id.cardview_game_hextris:
                    folder = "hextris/index.html";
                    pageTitle = "Hextris";
                    break;
                case R.id.cardview_game_cube:
                    folder = "rubikscube/index.html";
                    pageTitle = "Cube";
                    break;
                case R.id.cardview_game_rockpaperscissors:
                    folder = "rockpaperscissors/index.html";
                    pageTitle = "Rock Paper Scissors";
                    break;
                case R.id.cardview_game_sudoku:
                    folder = "sudoku/index.html";
                    pageTitle = "Sudoku";
                    break;
                case R.id.cardview_game_tictactoe:
                    folder = "tictactoe/index.html";
                    pageTitle = "Tic Tac Toe";
                    break;
                case R.id.cardview_game_towerblocks:
                    folder = "towerblocks/index.html";
                    pageTitle = "Tower Blocks";
                    break;
            }
            String url = "file:///android_asset/html_games/" + folder;
            Intent in = new Intent(requireActivity(), LoadURLActivity.class);
            in.putExtra("url", url);
            in.putExtra("title", pageTitle);
            // With CLEAR_TOP and SINGLE_TOP, a LoadURLActivity already on top receives this intent
            // instead of being recreated. If it sits lower in the task, the activities above it
            // are finished first.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(in);
        } else {
            // The message text comes from a string resource, so the toast follows the device
            // language.
            Toast.makeText(requireActivity(), getResources().getString(R.string.string_no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
